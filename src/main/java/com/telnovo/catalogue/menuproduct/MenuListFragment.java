/*
 * Shows, live, the menus stored under MENU_MASTER for the service passed in the fragment
 * arguments, keeping only those whose menuFor equals the lookup's name. A value listener refills
 * the shared menus list and sets a new adapter on every change; the tap handler and the add action
 * both read that same list. The listener is attached in onCreateView and removed in onDestroyView.
 */
package com.telnovo.catalogue.menuproduct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.city.CityRecyclerTouchListener;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.lookup.LookupModel;
import com.telnovo.catalogue.menu.AddMenuActivity;
import com.telnovo.catalogue.menu.MenuAdapter;
import com.telnovo.catalogue.menu.MenuModel;
import com.telnovo.catalogue.menu.ModifyMenuActivity;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the menus of one service whose menuFor matches the lookup name, and opens the add or
 * modify screen.
 */
public class MenuListFragment extends Fragment {

    RecyclerView recyclerView;

    View rootView;
    /**
     * Shared by the listener, the tap handler and the add action. It is cleared and refilled on
     * every snapshot, never replaced, so the adapter built from it and the tap positions index the
     * same items.
     */
    final List<MenuModel> menus = new ArrayList();
    private Activity activity;
    Service service;
    LookupModel lookupModel;
    /**
     * Kept so that onDestroyView can detach exactly this listener from this query.
     */
    private Query menusQuery;
    private ValueEventListener menusListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the options menu callbacks below are not made for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_home, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup parent,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.admin_home_fragment, parent, false);
        ButterKnife.bind(this, rootView);

        activity = getActivity();
        FirebaseApp.initializeApp(getActivity());

        FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        Bundle bundle = getArguments();
        // Both arguments must be present: service is dereferenced at once for the query, and
        // lookupModel on every snapshot.
        service = bundle.getParcelable("service");
        lookupModel = bundle.getParcelable("lookupModel");

        // The menus of this service, stored under MENU_MASTER/<menuId>.
        Query databaseReference = FirebaseDatabase.getInstance().getReference("MENU_MASTER").orderByChild("serviceId").equalTo(service.getServiceID());
        menusQuery = databaseReference;
        // addValueEventListener delivers the current matching records once, then again after every
        // change under them, until it is removed.
        menusListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Cleared first because each snapshot holds the full result, not a delta; without
                // this, every update would append duplicates.
                menus.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    MenuModel menu = child.getValue(MenuModel.class);
                    // The match ignores case, so a menuFor of "Veg" matches a lookup name of
                    // "VEG". AddMenuActivity writes the lookup's name into menuFor.
                    if (menu.getMenuFor().equalsIgnoreCase(lookupModel.getName())) {
                        menus.add(menu);
                    }
                }

                final MenuAdapter menuAdapter = new MenuAdapter(menus, activity);
                recyclerView.setAdapter(menuAdapter);


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On failure, only a log entry is written, and the list keeps whatever the last
                // snapshot produced.
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

        recyclerView.addOnItemTouchListener(new CityRecyclerTouchListener(getContext(),
                new CityRecyclerTouchListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes menus directly, which works because the adapter shows
                        // that list in the same order.
                        MenuModel menuModel = menus.get(position);
                        Intent intent = new Intent(getContext(), ModifyMenuActivity.class);
                        intent.putExtra("menuModel", menuModel);
                        startActivity(intent);
                    }
                }));


        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.add) {
            // At most one menu per service and lookup is created from here, because add opens only
            // while the filtered list is empty. For example, with one Veg menu shown, a tap on add
            // only shows the toast.
            if (menus.size() == 0) {
                Intent intent = new Intent(getContext(), AddMenuActivity.class);
                intent.putExtra("service", service);
                intent.putExtra("lookupModel", lookupModel);
                startActivity(intent);
            } else {
                Toast.makeText(getContext(), "You have Already created menu. Click for modification", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (itemId == R.id.home) {
            startActivity(new Intent(getContext(), CatalogueHomeActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        // Detaches the live listener so that snapshots stop arriving for a view that no longer
        // exists.
        menusQuery.removeEventListener(menusListener);
        super.onDestroyView();
    }

}
