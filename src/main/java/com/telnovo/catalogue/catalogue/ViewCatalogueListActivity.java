/*
 * Read-only catalogue list for a service whose ID arrives as the "serviceId" string extra.
 * loadServices listens to SERVICE entries with that ID. On the first entry with occupation code
 * "CA" it fills the header and starts loadCatalogues; without one it switches to
 * NoServiceActivity. loadCatalogues listens to matching CATALOGUE entries, adds a placeholder row
 * when there are none, shows highest keys first and stops the shimmer. Unlike the seller's own
 * list there are no click handlers, and onDestroy detaches both listeners before calling the
 * superclass.
 */
package com.telnovo.catalogue.catalogue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewCatalogueListActivity extends AppCompatActivity {

    /**
     * Assigned by ViewCatalogueListActivity_ViewBinding during ButterKnife.bind, not by
     * findViewById.
     */
    RecyclerView recyclerView;

    private Activity activity;
    ImageView serviceImage;
    TextView serviceNameText, serviceForText;
    /**
     * Loading placeholder, hidden only after the first successful catalogue result.
     */
    private ShimmerFrameLayout shimmerContainer;



    final List<CatalogueModel> catalogueList = new ArrayList<>();
    final List<Service> serviceList = new ArrayList<>();
    private Query serviceQuery;
    private ValueEventListener serviceListener;
    private Query catalogueQuery;
    private ValueEventListener catalogueListener;

    /**
     * Called on each service update, so the previous catalogue listener is removed first to keep
     * only one registered.
     */
    private void loadCatalogues(final String serviceId) {
        if (catalogueQuery != null) {
            catalogueQuery.removeEventListener(catalogueListener);
        }
        catalogueQuery = FirebaseDatabase.getInstance().getReference().child("CATALOGUE").orderByChild("serviceId").equalTo(serviceId);
        catalogueListener = catalogueQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                catalogueList.clear();
                for (DataSnapshot userSnapshot : dataSnapshot.getChildren()) {
                    CatalogueModel model = userSnapshot.getValue(CatalogueModel.class);
                    catalogueList.add(model);
                }
                // With zero results the list gets one model whose catalogue text is "NoProduct",
                // so the adapter always receives at least one row.
                if(catalogueList.size() == 0){
                    CatalogueModel model = new CatalogueModel();
                    model.setCatalogueText("NoProduct");
                    catalogueList.add(model);
                }
                // Results share one serviceId and come back in key order; reversing shows the
                // highest key first, and a single placeholder row is unchanged.
                Collections.reverse(catalogueList);
                CatalogueListAdapter adapter = new CatalogueListAdapter(catalogueList, activity);
                recyclerView.setAdapter(adapter);
                // Reached only from onDataChange, so after a cancelled read the shimmer keeps
                // running.
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Only logs; the list and shimmer stay as they were.
                Log.e("dd", "Failed to read user", error.toException());
            }
        });
    }


    private void loadServices(final String serviceId) {

        // Registered once from onCreate with the ID from the intent extra.
        serviceQuery = FirebaseDatabase.getInstance().getReference().child("SERVICE").orderByChild("serviceID").equalTo(serviceId);
        serviceListener = serviceQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                serviceList.clear();
                for (DataSnapshot service : dataSnapshot.getChildren()) {
                    Service service1 = service.getValue(Service.class);
                    // Case-insensitive, first match only: with codes "XY" then "ca" the second
                    // fills the header and the loop stops.
                    if ("CA".equalsIgnoreCase(service1.getServiceOccupationCode())) {
                        serviceList.add(service1);
                        Glide.with(getApplicationContext()).load(service1.getImageId()).into(serviceImage);
                        serviceNameText.setText(service1.getServiceName());
                        serviceForText.setText(service1.getServiceFor());
                        break;
                    }
                }
                // With no "CA" match, including an empty result, NoServiceActivity replaces this
                // screen.
                if (serviceList == null || serviceList.size() == 0) {
                    Intent intent = new Intent(getApplicationContext(), NoServiceActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Passes the same ID on; each service change re-registers the catalogue
                    // listener.
                    loadCatalogues(serviceId);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_catalogue_list_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        LinearLayout linearLayout_service = findViewById(R.id.linearLayout_service);
        serviceImage = findViewById(R.id.service_image);
        serviceNameText = findViewById(R.id.txt_service_name);
        serviceForText = findViewById(R.id.txt_service_for);
        shimmerContainer = findViewById(R.id.shimmer_view_container);

        // The only input for both queries.
        final String serviceId = getIntent().getStringExtra("serviceId");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Catalogue List");

        activity = this;

        // Must run before recyclerView is used below, since the binding assigns it.
        ButterKnife.bind(this);
        FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        loadServices(serviceId);

    }

    @Override
    protected void onDestroy() {
        // Both listeners are removed before the superclass call, so no callback is registered once
        // destruction proceeds.
        if (serviceQuery != null && serviceListener != null) {
            serviceQuery.removeEventListener(serviceListener);
        }
        if (catalogueQuery != null) {
            catalogueQuery.removeEventListener(catalogueListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


}
