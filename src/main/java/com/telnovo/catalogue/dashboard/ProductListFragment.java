/*
 * Lists the catalogue products of one service and keeps the list live. onCreateView binds the
 * RecyclerView, reads the "service" argument and calls loadProducts. loadProducts attaches a
 * Firebase listener that rebuilds catalogueList and installs a new adapter on every change.
 * Tapping a row opens the product's details, or the add screen when the row has no catalogue ID,
 * and the floating button always opens the add screen. onDestroyView detaches the listener, so
 * each created view holds at most one.
 */
package com.telnovo.catalogue.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.catalogue.AddCatalogueActivity;
import com.telnovo.catalogue.catalogue.CatalogueListAdapter;
import com.telnovo.catalogue.catalogue.CatalogueModel;
import com.telnovo.catalogue.catalogue.DetailsCatalogueActivity;
import com.telnovo.catalogue.login.RecyclerItemClickListener;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductListFragment extends Fragment {
    RecyclerView recyclerView;
    View rootView;
    /**
     * Final and filled in place, so the adapter and the click handler read the same list instance.
     * Positions in the click handler therefore match the reversed order on screen.
     */
    final List<CatalogueModel> catalogueList = new ArrayList<CatalogueModel>();
    private Activity activity;
    Service service;
    /**
     * Shown only when the query returns no products.
     */
    LinearLayout noProductLayout;
    /**
     * Kept so that onDestroyView can detach exactly the query and listener that loadProducts
     * attached.
     */
    private Query productsQuery;
    private ValueEventListener productsListener;

    /**
     * Matches CATALOGUE children whose serviceId equals this service's ID. The listener stays
     * attached until the view is destroyed, so every later change rebuilds the list and sets a
     * new adapter.
     */
    private void loadProducts() {
        productsQuery = FirebaseDatabase.getInstance().getReference()
                .child("CATALOGUE")
                .orderByChild("serviceId")
                .equalTo(service.getServiceID());
        productsListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first makes each callback a full rebuild from the snapshot rather than
                // an append, so deleted products disappear.
                catalogueList.clear();
                for (DataSnapshot productSnapshot : snapshot.getChildren()) {
                    CatalogueModel catalogueModel = productSnapshot.getValue(CatalogueModel.class);
                    catalogueList.add(catalogueModel);
                }
                // Hidden first and shown again only for an empty result, so a list that goes from
                // empty to non-empty hides the placeholder.
                noProductLayout.setVisibility(View.GONE);
                if(catalogueList.size() == 0){
                    noProductLayout.setVisibility(View.VISIBLE);
                }
                // Children arrive ordered by serviceId and, since all of them match, by key.
                // Reversing puts the greatest key first: keys a, b, c display as c, b, a.
                Collections.reverse(catalogueList);
                CatalogueListAdapter catalogueListAdapter = new CatalogueListAdapter(catalogueList,activity);
                recyclerView.setAdapter(catalogueListAdapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Read errors are only logged, and the list keeps whatever it last showed.
                Log.e("dd", "Failed to read user", error.toException());
            }
        };
        productsQuery.addValueEventListener(productsListener);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.catalogue_list_fragment, container, false);
        // Fills recyclerView through ProductListFragment_ViewBinding, so it must run before
        // recyclerView is used below.
        ButterKnife.bind(this, rootView);
        activity = getActivity();
        FirebaseApp.initializeApp(getActivity());
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        Bundle bundle = getArguments();
        // The "service" argument must be present, because loadProducts dereferences it to build
        // the query.
        service = bundle.getParcelable("service");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        LinearLayout lt = rootView.findViewById(R.id.linearLayout_service);
        noProductLayout = rootView.findViewById(R.id.linearLayout_no_product);
        // Runs after recyclerView, noProductLayout and service are set, because the callback uses
        // all three.
        loadProducts();

        FloatingActionButton floatingActionButton = rootView.findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddCatalogueActivity.class);
                intent.putExtra("service", service);
                startActivity(intent);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CatalogueModel catalogueModel = catalogueList.get(position);
                // An empty or null catalogue ID sends the tap to the add screen for this service.
                // Otherwise the whole model is passed to the details screen.
                if(TextUtils.isEmpty(catalogueModel.getCatalogueId())){
                    Intent intent = new Intent(getContext(), AddCatalogueActivity.class);
                    intent.putExtra("service", service);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), DetailsCatalogueActivity.class);
                    intent.putExtra("catalogueModel",catalogueModel);
                    startActivity(intent);
                }

            }
        }));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The null checks cover a view that never attached a listener. Left attached, the listener
        // would keep calling into this destroyed view, and a recreated view would add a second
        // one.
        if (productsQuery != null && productsListener != null) {
            productsQuery.removeEventListener(productsListener);
        }
        productsListener = null;
        productsQuery = null;
        super.onDestroyView();
    }



}
