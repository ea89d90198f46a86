/*
 * Shows the menus of one society. It queries MENU_MASTER for children whose societyId equals the
 * fragment argument and keeps a live listener on that query. On every update it rebuilds the menus
 * list, sorts it when asked, and hands the RecyclerView a fresh adapter. The query and the
 * listener are kept in fields so that onDestroyView can detach exactly the listener that
 * onCreateView attached.
 */
package com.telnovo.catalogue.food;

import android.app.ProgressDialog;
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
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.home.ClientMenuListAdapter;
import com.telnovo.catalogue.menu.MenuModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A buyer's list of the menus offered in one society, from the "societyId" argument: the
 * MENU_MASTER copies that AddMenuActivity writes per chosen society, in ClientMenuListAdapter rows.
 * With the "filterBy" argument "AZ" they are sorted by service name.
 */
public class BakeryFragment extends Fragment {
    RecyclerView recyclerView;
    List<MenuModel> menus = new ArrayList<>();
    private Query menusQuery;
    private ValueEventListener menusListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bakery_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.note_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        Bundle bundle = getArguments();
        String societyId = bundle == null ? null : bundle.getString("societyId");
        final String filterBy = bundle == null ? null : bundle.getString("filterBy");

        menusQuery = FirebaseDatabase.getInstance().getReference("MENU_MASTER").orderByChild("societyId").equalTo(societyId);
        menusListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The listener fires with the complete current result when it is attached and
                // again after each change, so the list is emptied first. Without this, every
                // update would append duplicates.
                menus.clear();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    menus.add(child.getValue(MenuModel.class));
                }
                if ("AZ".equalsIgnoreCase(filterBy)) {
                    Collections.sort(menus, new Comparator<MenuModel>() {
                        @Override
                        public int compare(MenuModel s1, MenuModel s2) {
                            // String.valueOf turns a missing service name into the text "null", so
                            // such menus sort among names near N instead of throwing. For example,
                            // "Cakes", null and "bread" end up as "bread", "Cakes", null.
                            return String.valueOf(s1.getServiceName()).compareToIgnoreCase(String.valueOf(s2.getServiceName()));
                        }
                    });
                }
                // An update can arrive after the fragment has left its activity. In that case no
                // adapter is set, and the rows wait for a later update.
                if (getActivity() != null) {
                    recyclerView.setAdapter(new ClientMenuListAdapter(menus, getActivity(), new ProgressDialog(getActivity())));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A read failure is only logged, and rows already on screen stay as they were.
                Log.e("dd", "Failed to read menus", databaseError.toException());
            }
        };
        menusQuery.addValueEventListener(menusListener);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Detaching here stops updates from reaching a view that is gone. The null checks cover
        // the case where onCreateView never reached the point of creating the query.
        if (menusQuery != null && menusListener != null) {
            menusQuery.removeEventListener(menusListener);
        }
        menusQuery = null;
        menusListener = null;
        super.onDestroyView();
    }
}
