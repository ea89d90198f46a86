package com.telnovo.catalogue.food;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.home.ClientServiceListAdapter;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the services of one society, from the "societyId" argument, in a RecyclerView. With the
 * "filterBy" argument "AZ" they are sorted by service name. Rows are ClientServiceListAdapter rows,
 * as on the catalogue home.
 */
public class BakeryFragment extends Fragment {
    RecyclerView recyclerView;
    List<Service> services = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bakery_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.note_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        Bundle bundle = getArguments();
        String societyId = bundle == null ? null : bundle.getString("societyId");
        final String filterBy = bundle == null ? null : bundle.getString("filterBy");

        FirebaseDatabase.getInstance().getReference("SERVICE").orderByChild("societyId").equalTo(societyId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                services.clear();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    services.add(child.getValue(Service.class));
                }
                if ("AZ".equalsIgnoreCase(filterBy)) {
                    Collections.sort(services, new Comparator<Service>() {
                        @Override
                        public int compare(Service s1, Service s2) {
                            return String.valueOf(s1.getServiceName()).compareToIgnoreCase(String.valueOf(s2.getServiceName()));
                        }
                    });
                }
                if (getActivity() != null) {
                    recyclerView.setAdapter(new ClientServiceListAdapter(services, getActivity()));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read services", databaseError.toException());
            }
        });
        return rootView;
    }
}
