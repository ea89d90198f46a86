/*
 * Shows a fixed list of two audience categories for one service, and tapping a row opens
 * MenuListActivity for that category and service. The bottom navigation opens the offer and
 * activity screens, passing the same service along, and the toolbar menu offers a jump to the home
 * screen. The launching intent must carry a "service" extra, because onCreate reads it without a
 * null check.
 */
package com.telnovo.catalogue.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.city.CityRecyclerTouchListener;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.lookup.LookupAdapter;
import com.telnovo.catalogue.lookup.LookupModel;
import com.telnovo.catalogue.menu.MenuListActivity;
import com.telnovo.catalogue.offer.AddOffersActivity;
import com.telnovo.catalogue.offer.OfferListActivity;
import com.telnovo.catalogue.seller.Service;
import com.telnovo.catalogue.welcome.ActivityListActivity;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends AppCompatActivity {
    private Activity context;
    Service service;


    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById and ButterKnife.bind, because both
        // search this layout.
        setContentView(R.layout.lookup_list_activity);



        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView messageText = findViewById(R.id.message123);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Add Menu For");

        context = this;
        // bind sets recyclerView through ListActivity_ViewBinding; it has to run before
        // recyclerView is used below, or recyclerView would still be null.
        ButterKnife.bind(this);

        FirebaseAuth auth = FirebaseAuth.getInstance();


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        // getExtras() returns null for an intent without extras, so starting this screen without
        // the "service" extra fails here.
        service  = getIntent().getExtras().getParcelable("service");

        List<LookupModel> lookupModelList = new ArrayList<>();
        // Each name becomes a LookupModel with only its name set. The receiving screens get these
        // objects, not records read from a database.
        String[] names = {
                "Society",
                "WhatsApp Groups"
        };


        for (int i = 0; i < names.length; i++) {
            LookupModel model = new LookupModel();
            model.setName(names[i]);

            lookupModelList.add(model);
        }

        LookupAdapter movieAdapter = new LookupAdapter(lookupModelList, context);
        // The adapter and the touch listener below share lookupModelList, so a touched row
        // position maps directly to the LookupModel shown there.
        recyclerView.setAdapter(movieAdapter);





        final BottomNavigationView navigationView = findViewById(R.id.navigation);

        navigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {

                        // Each handled item starts a new screen carrying the current service.
                        switch (item.getItemId()) {
                            case R.id.navigation_offers: {


                                Intent intent = new Intent(getApplicationContext(), AddOffersActivity.class);
                                intent.putExtra("service",service);
                                startActivity(intent);
                                return true;
                            }
                            case R.id.navigation_view_offers: {



                                Intent intent = new Intent(getApplicationContext(), OfferListActivity.class);
                                intent.putExtra("service",service);
                                startActivity(intent);
                                return true;
                            }


                            case R.id.navigation_activity: {
                                Intent intent = new Intent(getApplicationContext(), ActivityListActivity.class);
                                intent.putExtra("service", service);
                                startActivity(intent);
                                return true;
                            }
                        }
                        // Returning true for every item, handled or not, makes the tapped item
                        // appear selected.
                        return true;
                    }
                });

        recyclerView.addOnItemTouchListener(new CityRecyclerTouchListener(getApplicationContext(), new CityRecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position comes from the touch listener and indexes the same list the adapter
                // shows, so it stays in range as long as that list is not changed.
                LookupModel selectedLookup = lookupModelList.get(position);


                Intent intent = new Intent(getApplicationContext(), MenuListActivity.class);
                intent.putExtra("lookupModel",selectedLookup);
                intent.putExtra("service",service);
                startActivity(intent);
            }
        }));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the home menu resource, whose R.id.home item is handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.home, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
            // This is the app's own R.id.home from the inflated menu, not android.R.id.home; the
            // toolbar's up arrow is handled by onSupportNavigateUp instead.
            case R.id.home:
                startActivity(new Intent(this, CatalogueHomeActivity.class));
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button, returning to whichever screen started this
        // one rather than to a fixed parent.
        onBackPressed();
        return true;
    }


}
