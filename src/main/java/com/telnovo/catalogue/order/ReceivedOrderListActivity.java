/*
 * Shows a seller's received orders split by status, with one bottom-navigation tab per status
 * code. Every tab press, and the first screen, go through showFragment. It swaps a new
 * ReceivedOrderFragment into frame_container, with the status code, orderMode and service as
 * arguments. onCreate reads service, orderStatus and orderMode from the launching intent, then
 * picks the starting tab from orderStatus. The home and search menu items open
 * CatalogueHomeActivity and finish this screen, while the up arrow acts as back.
 */
package com.telnovo.catalogue.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.dashboard.ReceivedOrderFragment;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.seller.Service;

public class ReceivedOrderListActivity extends BaseActivity {


    /**
     * Parcelable taken from the intent extras. It stays null when the intent has no extras, and is
     * then passed on as null to every fragment.
     */
    Service service;
    /**
     * Read from the intent in onCreate before the first showFragment call, so every fragment gets
     * it, including the first.
     */
    String orderMode;
    /**
     * Maps tabs to status codes: one to P, two to OP, three to OD, four to D, five to C. Returning
     * true lets the tab show as selected. An unknown id returns false and the selection stays as
     * it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {


        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.one:
                    getSupportActionBar().setSubtitle("new order");
                    showFragment(new ReceivedOrderFragment(), "P");

                    return true;
                case R.id.two:
                    getSupportActionBar().setSubtitle("in process order");

                    showFragment(new ReceivedOrderFragment(), "OP");

                    return true;
                case R.id.three:
                    getSupportActionBar().setSubtitle("Out For Delivery");

                    showFragment(new ReceivedOrderFragment(), "OD");

                    return true;
                case R.id.four:
                    getSupportActionBar().setSubtitle("Delivered");

                    showFragment(new ReceivedOrderFragment(), "D");

                    return true;
                case R.id.five:
                    getSupportActionBar().setSubtitle("Closed");

                    showFragment(new ReceivedOrderFragment(), "C");

                    return true;
            }
            return false;
        }
    };

    /**
     * Uses replace without addToBackStack, so back leaves the activity instead of stepping through
     * earlier tabs. Each call builds a new Bundle that carries service and orderMode as they are
     * at call time.
     */
    public void showFragment(Fragment fragment, String status) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        Bundle bundle = new Bundle();
        bundle.putString("type", status);
        bundle.putString("orderMode", orderMode);
        bundle.putParcelable("service", service);
        // Arguments are set before commit, which runs later, so they are in place when the
        // fragment is attached.
        fragment.setArguments(bundle);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recived_order_list);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Received Orders");
        // Default subtitle. Every branch below except the fallback overwrites it.
        getSupportActionBar().setSubtitle("new order");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            service = extras.getParcelable("service");

        }
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigation);

        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);

        // A null tint shows the mipmap icons in their own colours instead of the theme tint.
        bottomNavigationView.setItemIconTintList(null);

        Menu menuNav = bottomNavigationView.getMenu();

        MenuItem navNewOrder = menuNav.findItem(R.id.one);
        // Titles and icons set here replace those of the inflated menu items.
        navNewOrder.setTitle("New");
        navNewOrder.setIcon(R.mipmap.shopping);

        MenuItem navInProcess = menuNav.findItem(R.id.two);

        navInProcess.setTitle("In-Process");
        navInProcess.setIcon(R.mipmap.inprocess);

        MenuItem navOrderDelivery = menuNav.findItem(R.id.three);
        navOrderDelivery.setTitle("OD");
        navOrderDelivery.setIcon(R.mipmap.shipped);

        MenuItem navDelivered = menuNav.findItem(R.id.four);
        navDelivered.setTitle("Delivered");
        navDelivered.setIcon(R.mipmap.deliverd);

        MenuItem navClosed = menuNav.findItem(R.id.five);
        navClosed.setTitle("Closed");
        navClosed.setIcon(R.mipmap.completed);
        String orderStatus = getIntent().getStringExtra("orderStatus");
        orderMode = getIntent().getStringExtra("orderMode");
        // Matching ignores case but the raw string is forwarded. An extra of "op" picks the
        // In-Process tab, and the fragment receives "op".
        if (orderStatus != null && "P".equalsIgnoreCase(orderStatus)) {
            getSupportActionBar().setSubtitle("New order");
            showFragment(new ReceivedOrderFragment(), orderStatus);
            // Checks the tab that matches the list shown, so the highlighted tab and the content
            // agree on first launch.
            bottomNavigationView.getMenu().findItem(R.id.one).setChecked(true);
        } else if (orderStatus != null && "OP".equalsIgnoreCase(orderStatus)) {
            getSupportActionBar().setSubtitle("In process order");

            showFragment(new ReceivedOrderFragment(), orderStatus);

            bottomNavigationView.getMenu().findItem(R.id.two).setChecked(true);

        } else if (orderStatus != null && "OD".equalsIgnoreCase(orderStatus)) {
            getSupportActionBar().setSubtitle("Out for Delivery");

            showFragment(new ReceivedOrderFragment(), orderStatus);
            bottomNavigationView.getMenu().findItem(R.id.three).setChecked(true);
        } else if (orderStatus != null && "D".equalsIgnoreCase(orderStatus)) {
            System.out.println("orderStatusff" + orderStatus);
            getSupportActionBar().setSubtitle("Delivered");
            showFragment(new ReceivedOrderFragment(), orderStatus);

            bottomNavigationView.getMenu().findItem(R.id.four).setChecked(true);
        } else if (orderStatus != null && "C".equalsIgnoreCase(orderStatus)) {
            getSupportActionBar().setSubtitle("Closed");
            showFragment(new ReceivedOrderFragment(), orderStatus);

            bottomNavigationView.getMenu().findItem(R.id.five).setChecked(true);
        } else {

            // A missing or unrecognised status, such as null or "A", falls back to new orders. The
            // subtitle keeps the earlier "new order" text.
            showFragment(new ReceivedOrderFragment(), "P");
            bottomNavigationView.getMenu().findItem(R.id.one).setChecked(true);


        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_search, menu);
        return true;
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Both items lead to the home screen. finish removes this screen, so back from home does
        // not return here.
        if (id == R.id.home || id == R.id.search) {
            Intent intent = new Intent(this, CatalogueHomeActivity.class);
            this.startActivity(intent);

            finish();
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back and returns to the previous screen rather than opening
        // home.
        onBackPressed();
        return true;
    }

}
