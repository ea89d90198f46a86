/*
 * Shows the signed-in seller's catalogue for one service, which the launching intent passes as the
 * "service" parcelable. onCreate fills the header views and subtitle and sends users who are not
 * signed in to the login screen. Otherwise it starts loadServices, which listens to SERVICE
 * entries with the same service ID. The first entry whose occupation code is "CA" fills the header
 * and triggers loadCatalogues, which listens to the matching CATALOGUE entries and rebuilds the
 * list; with no such entry NoServiceActivity replaces this screen. The add button, header tap and
 * add menu item pass the matched service on, and onDestroy detaches both listeners.
 */
package com.telnovo.catalogue.catalogue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.city.CityRecyclerTouchListener;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyCatalogueListActivity extends AppCompatActivity {
    /**
     * Read from the "email" preference and, when that is missing, from the signed-in Firebase
     * user.
     */
    String userEmail;
    /**
     * Parcelable taken from the intent in onCreate; its service ID keys both database queries.
     */
    Service service;
    /**
     * Shown only while the latest catalogue result is empty.
     */
    LinearLayout noProductLayout;
    /**
     * Not looked up with findViewById: MyCatalogueListActivity_ViewBinding assigns it when
     * ButterKnife.bind runs, so it is null before that call.
     */
    RecyclerView recyclerView;
    private Activity activity;
    ImageView serviceImage;
    TextView serviceNameText, serviceForText;
    private FirebaseAuth auth;
    /**
     * Rebuilt on every catalogue update and read by position in the item-click handler, so its
     * reversed order matches the rows built from it.
     */
    final List<CatalogueModel> catalogueList = new ArrayList<>();
    /**
     * Holds at most one entry, because the service loop stops at the first "CA" match; the add
     * button, header tap and add menu item all read index 0.
     */
    final List<Service> serviceList = new ArrayList<>();
    /**
     * Each query is kept with its listener so the pair can be detached later, since a value
     * listener stays registered until removed.
     */
    private Query serviceQuery;
    private ValueEventListener serviceListener;
    private Query catalogueQuery;
    private ValueEventListener catalogueListener;


    /**
     * Called again each time the service listener fires, so the previous catalogue listener is
     * removed first; otherwise listeners would pile up and each would rebuild the adapter.
     */
    private void loadCatalogues() {
        if (catalogueQuery != null) {
            catalogueQuery.removeEventListener(catalogueListener);
        }
        // Filters on the child "serviceId", while the SERVICE query filters on "serviceID"; the
        // two keys differ in case and each must match the stored field name exactly.
        catalogueQuery = FirebaseDatabase.getInstance().getReference().child("CATALOGUE").orderByChild("serviceId").equalTo(service.getServiceID());
        catalogueListener = catalogueQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each callback delivers the full current result set, so the list is rebuilt
                // rather than appended to.
                catalogueList.clear();
                for (DataSnapshot userSnapshot : dataSnapshot.getChildren()) {
                    CatalogueModel model = userSnapshot.getValue(CatalogueModel.class);
                    catalogueList.add(model);
                }
                // Hidden first so that a non-empty result clears an earlier empty state.
                noProductLayout.setVisibility(View.GONE);
                if (catalogueList.size() == 0) {
                    noProductLayout.setVisibility(View.VISIBLE);
                }
                // All results share the same serviceId, so the database returns them in key order;
                // reversing shows the highest key first, so keys a, b, c appear as c, b, a.
                Collections.reverse(catalogueList);
                // A new adapter is set on every update instead of notifying an existing one.
                CatalogueListAdapter adapter = new CatalogueListAdapter(catalogueList, activity);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Only logs; the list keeps whatever it showed last.
                Log.e("dd", "Failed to read user", error.toException());
            }
        });
    }




    /**
     * Registered once from onCreate; unlike loadCatalogues it does not remove an earlier listener
     * first.
     */
    private void loadServices() {

        serviceQuery = FirebaseDatabase.getInstance().getReference().child("SERVICE").orderByChild("serviceID").equalTo(service.getServiceID());
        serviceListener = serviceQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                serviceList.clear();
                for (DataSnapshot service : dataSnapshot.getChildren()) {
                    Service service1 = service.getValue(Service.class);
                    // The match is case-insensitive, and only the first one is used: with children
                    // whose codes are "XY" then "ca", the second fills the header and the loop
                    // stops.
                    if ("CA".equalsIgnoreCase(service1.getServiceOccupationCode())) {
                        serviceList.add(service1);
                        Glide.with(getApplicationContext()).load(service1.getImageId()).into(serviceImage);
                        serviceNameText.setText(service1.getServiceName());
                        serviceForText.setText(service1.getServiceFor());
                        break;
                    }
                }
                // When no child has code "CA", including an empty result, NoServiceActivity
                // replaces this screen.
                if (serviceList == null || serviceList.size() == 0) {
                    Intent intent = new Intent(getApplicationContext(), NoServiceActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Runs on every change to the matched service, re-registering the catalogue
                    // listener each time.
                    loadCatalogues();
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
        setContentView(R.layout.catalogue_list_activity);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView message = findViewById(R.id.message123);
        LinearLayout linearLayout_service = findViewById(R.id.linearLayout_service);
        noProductLayout = findViewById(R.id.linearLayout_no_product);
        serviceImage = findViewById(R.id.service_image);
        serviceNameText = findViewById(R.id.txt_service_name);
        serviceForText = findViewById(R.id.txt_service_for);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("My Catalogue List");

        activity = this;

        ButterKnife.bind(this);
        auth = FirebaseAuth.getInstance();
        // Requires the launching intent to carry extras with a "service" parcelable; without it
        // the getServiceCategory call below fails.
        service =  (Service) getIntent().getExtras().getParcelable("service");
            SharedPreferences prefs = getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            userEmail = prefs.getString("email", null);


        // Categories other than these five, or a null category, leave the subtitle unset.
        String serviceCategory=service.getServiceCategory();

        if("Meal".equalsIgnoreCase(serviceCategory)){
            getSupportActionBar().setSubtitle("My Meal Service Products");
        }else if("Fruits".equalsIgnoreCase(serviceCategory)){
            getSupportActionBar().setSubtitle("My Fruits and Vegetable Products");
        }else if("Grocery".equalsIgnoreCase(serviceCategory)){
            getSupportActionBar().setSubtitle("My Grocery Products");
        }else if("Service".equalsIgnoreCase(serviceCategory)){
            getSupportActionBar().setSubtitle("My Service Products");
        }else if("Style".equalsIgnoreCase(serviceCategory)){
            getSupportActionBar().setSubtitle("My Style and Fashion Products");
        }


        // Go to login when no user is signed in
        if (auth.getCurrentUser() == null) {
            // Returning here means no query or click handler is set up until the user signs in;
            // the subtitle above is still set first.
            startActivity(new Intent(getApplicationContext(), LoginActivity_Single_Sign_in.class));
            finish();
            return;
        }

        // Fallback for when no email was stored in preferences.
        if (userEmail == null) {
            if (auth.getCurrentUser() != null) {
                userEmail = auth.getCurrentUser().getEmail();
            }
        }

        // Relies on ButterKnife.bind above having assigned recyclerView.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        // Opens the add screen for the matched service and closes this list.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Intent i = new Intent(getApplicationContext(), AddCatalogueActivity.class);

                // Needs loadServices to have added a service first. Until then the tap does nothing.
                if (serviceList.isEmpty()) {
                    return;
                }
                i.putExtra("service", serviceList.get(0));
                startActivity(i);
                finish();
            }
        });

        // Started after the button handler is set; until the first service callback the handlers
        // see an empty serviceList.
        loadServices();

        recyclerView.addOnItemTouchListener(new CityRecyclerTouchListener(getApplicationContext(), new CityRecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes catalogueList, which holds the same reversed order the list
                // shows.
                CatalogueModel model = catalogueList.get(position);

                Intent i = new Intent(getApplicationContext(), DetailsCatalogueActivity.class);
                i.putExtra("catalogueModel", model);
                overridePendingTransition(R.animator.lefttorigthin, R.animator.lefttorightout);
                startActivity(i);
            }
        }));

        // Opens the service edit screen without finishing, so back returns here.
        linearLayout_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), EditCatalogueServiceActivity.class);
                if (serviceList.isEmpty()) {
                    return;
                }
                i.putExtra("service", serviceList.get(0));
                startActivity(i);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // catalogueListener is assigned whenever catalogueQuery is, so checking the query is
        // enough for the second removal.
        if (serviceQuery != null && serviceListener != null) {
            serviceQuery.removeEventListener(serviceListener);
        }
        if (catalogueQuery != null) {
            catalogueQuery.removeEventListener(catalogueListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Opens AddCatalogueActivity with the matched service and keeps this screen open,
            // unlike the floating button.
            case R.id.add:
                Intent i = new Intent(MyCatalogueListActivity.this, AddCatalogueActivity.class);
                i.putExtra("service", serviceList.get(0));
                startActivity(i);
                break;
            // Opens CatalogueHomeActivity and closes this screen.
            case R.id.home:
                startActivity(new Intent(this, CatalogueHomeActivity.class));
                finish();
                break;
        }

        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The toolbar up arrow behaves as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
