/*
 * Shows the lookup_list_activity layout titled "Add Menu For" with a three-row LookupAdapter list.
 * The first row depends on the "admin" preference. Row taps arrive through
 * CityRecyclerTouchListener: the "View Services" row opens ServiceListActivity and every other row
 * opens MenuListActivity. Both Intents carry the tapped model and selectedService. The bottom
 * navigation, options menu and Up button behave as in LookupListActivity, and there is no logout
 * or profile handling.
 */
package com.telnovo.catalogue.lookup;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.city.CityRecyclerTouchListener;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.menu.MenuListActivity;
import com.telnovo.catalogue.offer.AddOffersActivity;
import com.telnovo.catalogue.offer.OfferListActivity;
import com.telnovo.catalogue.seller.Service;
import com.telnovo.catalogue.seller.ServiceListActivity;
import com.telnovo.catalogue.welcome.ActivityListActivity;

import java.util.ArrayList;
import java.util.List;

public class LookupListActivity_18062021 extends AppCompatActivity {
    private Activity activity;
    /**
     * Package-private and not assigned in this class; it is passed on under "service" by the list
     * and bottom-navigation taps.
     */
    Service selectedService;

    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lookup_list_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textViewMessage = (TextView) findViewById(R.id.message123);
        //call below method to initialize the toolbar
        setSupportActionBar(toolbar);
        //add below code to add up button in ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Add Menu For");
        activity = LookupListActivity_18062021.this;
        // Must run before recyclerView is used; LookupListActivity_18062021_ViewBinding fills the
        // field.
        ButterKnife.bind(this);
        FirebaseAuth firebaseAuth;
        firebaseAuth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Null when "admin" was never stored; "A".equalsIgnoreCase(null) returns false, so a
        // missing key keeps the default list.
        String adminUser = sharedPreferences.getString("admin",null);
        String[]  lookuplisting = {"Share","Term and Condition","Become a partner"};
        // Example: a stored "a" or "A" gives View Services, Term and Condition, Become a partner.
        // Any other value keeps "Share" first. Only element 0 differs.
        if("A".equalsIgnoreCase(adminUser)) {
            lookuplisting = new String[]{"View Services","Term and Condition","Become a partner"};
        }
        List<LookupModel> models = new ArrayList<LookupModel>();
        for(int i=0;i<lookuplisting.length;i++){
            LookupModel lookupModel = new LookupModel();
            lookupModel.setName(lookuplisting[i]);
            models.add(lookupModel);
        }
        LookupAdapter mAdapter = new LookupAdapter(models,activity);
        recyclerView.setAdapter(mAdapter);
        BottomNavigationView navView = findViewById(R.id.navigation);
        // Each branch sends selectedService under "service", and every path returns true, so any
        // tapped item is marked as selected.
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener(){

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.navigation_activity)
                {
                    Intent myIntent = new Intent(getApplicationContext(), ActivityListActivity.class);
                    myIntent.putExtra("service",selectedService);
                    startActivity(myIntent);
                    return true;
                }
                else if (itemId == R.id.navigation_offers)
                {
                    Intent myIntent = new Intent(getApplicationContext(), AddOffersActivity.class);
                    myIntent.putExtra("service",selectedService);
                    startActivity(myIntent);
                    return true;
                }
                else if (itemId == R.id.navigation_view_offers)
                {
                    Intent myIntent = new Intent(getApplicationContext(), OfferListActivity.class);
                    myIntent.putExtra("service",selectedService);
                    startActivity(myIntent);
                }
                return true;
            }
        });
        // CityRecyclerTouchListener maps a touch to a row position in the same models list the
        // adapter displays.
        recyclerView.addOnItemTouchListener(new CityRecyclerTouchListener(getApplicationContext(), new CityRecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LookupModel lookupModel = models.get(position);
                // The branch tests the label text, not the position. Only the admin list contains
                // "View Services", so non-admin users always reach MenuListActivity.
                if("View Services".equalsIgnoreCase(lookupModel.getName())){
                    Intent myIntent = new Intent(getApplicationContext(), ServiceListActivity.class);
                    myIntent.putExtra("lookupModel",lookupModel);
                    myIntent.putExtra("service",selectedService);
                    startActivity(myIntent);
                }else {
                    Intent myIntent = new Intent(getApplicationContext(), MenuListActivity.class);
                    myIntent.putExtra("lookupModel", lookupModel);
                    myIntent.putExtra("service", selectedService);
                    startActivity(myIntent);
                }
            }
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.home, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.home) {
            // The menu's home item opens CatalogueHomeActivity.
            Intent LoginIntent = new Intent(LookupListActivity_18062021.this, CatalogueHomeActivity.class);
            startActivity(LoginIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onSupportNavigateUp(){
        // Up acts like Back and pops this screen instead of starting a parent activity.
        onBackPressed();
        return true;
    }
}
