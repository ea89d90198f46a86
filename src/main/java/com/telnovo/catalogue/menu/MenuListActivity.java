/*
 * Hosts a fragment container and a bottom navigation bar for one service's menus of a given lookup
 * type. onCreate reads the service and lookup model from the extras, binds recyclerView through
 * ButterKnife and shows MenuListFragment first. Each showFragment call replaces the container's
 * fragment and passes it the same two objects as arguments. Tapping a row in the recycler opens
 * ModifyMenuActivity with that row's entry from menuItems.
 */
package com.telnovo.catalogue.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.city.CityRecyclerTouchListener;
import com.telnovo.catalogue.lookup.LookupModel;
import com.telnovo.catalogue.menuproduct.MenuListFragment;
import com.telnovo.catalogue.menuproduct.ProductPhotoListFragment;
import com.telnovo.catalogue.menuproduct.ProductPhotoUploadFragment;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.List;

public class MenuListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    private Activity activity;
    Service service;
    LookupModel lookupModel ;

    /**
     * Indexed by adapter position when a row is tapped.
     */
    final List<MenuModel> menuItems = new ArrayList<>();
    /**
     * Arguments are attached before commit, while the fragment is not yet added to the manager,
     * which setArguments requires. Each call creates a new Bundle, so every fragment gets its own
     * copy of the keys.
     */
    public void showFragment(Fragment fragment) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        Bundle bundle = new Bundle();
        bundle.putParcelable("service", service);
        bundle.putParcelable("lookupModel", lookupModel);
        fragment.setArguments(bundle);

        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_list_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView= (TextView) findViewById(R.id.message123);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = this;
        // Fills recyclerView from the layout; it must run before recyclerView is used a few lines
        // below.
        ButterKnife.bind(this);

        FirebaseAuth auth = FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        FirebaseDatabase database = FirebaseDatabase.getInstance();

        Intent i = getIntent();
        Bundle extras = i.getExtras();
        // The intent must carry "service" and "lookupModel"; lookupModel is dereferenced right
        // away for the title.
        service = extras.getParcelable("service");
        lookupModel = extras.getParcelable("lookupModel");

        // For example, a lookup name "Lunch" gives the title "Lunch Menu".
        setTitle(lookupModel.getName()+" Menu");

        showFragment(new MenuListFragment());


        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Every path returns true, including unmatched IDs and the view case, which falls
                // through to the final return, so any tapped item is shown as selected.
                switch (item.getItemId()) {
                    case R.id.navigation_list:
                        showFragment(new MenuListFragment());
                        return true;
                    case R.id.navigation_upload:
                         showFragment(new ProductPhotoUploadFragment());
                        return true;
                    case R.id.navigation_view:
                         showFragment(new ProductPhotoListFragment());
                }
                return true;
            }

        });



        recyclerView.addOnItemTouchListener(new CityRecyclerTouchListener(getApplicationContext(),
                new CityRecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position comes from the touch listener and is used directly as an index into
                // menuItems.
                MenuModel menuModel = menuItems.get(position);

                Intent i = new Intent(getApplicationContext(), ModifyMenuActivity.class);
                i.putExtra("menuModel", menuModel);
                startActivity(i);
            }
        }));

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
