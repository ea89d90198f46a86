/*
 * Hosts the customer's order lists in one container, swapping between an active-orders fragment
 * and an order-history fragment from a two-item bottom navigation bar. The toolbar subtitle names
 * the list on screen and is saved in onSaveInstanceState, so a recreated activity restores it
 * while the fragment manager brings back the fragment itself. The options menu leads to the home
 * screen or to a help page in WebViewActivity.
 */
package com.telnovo.catalogue.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.company.WebViewActivity;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;

public class PlacedOrderListActivity extends AppCompatActivity{

    Toolbar toolbar;
    BottomNavigationView bottomNav;

    /**
     * replace removes whatever fragment is in frame_container before adding the new one, so only
     * one list is shown at a time; each call commits its own transaction.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.frame_container, fragment);
        fragmentManager.commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_list_my_orders);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only a fresh start adds the first fragment. After recreation, the fragment manager
        // restores the previous fragment, so only the saved subtitle is reapplied.
        if (savedInstanceState == null) {
            toolbar.setSubtitle("Approval Pending");
            showFragment(new ApprovalPendingFragment());
        } else {
            toolbar.setSubtitle(savedInstanceState.getCharSequence("subtitle"));
        }

        bottomNav = (BottomNavigationView) findViewById(R.id.navigation);
        // A null tint list keeps the mipmap icons in their own colours instead of tinting them.
        bottomNav.setItemIconTintList(null);
        Menu menu = bottomNav.getMenu();
        MenuItem _One = menu.findItem(R.id.one);
        _One.setTitle("Active Order");
        _One.setIcon(R.mipmap.shopping_bag);
        MenuItem _two = menu.findItem(R.id.two);
        _two.setTitle("Order History");
        _two.setIcon(R.mipmap.order_history);
        // Each tap builds a new fragment instance, so reselecting the same tab reloads its list;
        // returning true marks the tapped item as selected.
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.one:
                        toolbar.setSubtitle("Active Order");
                        showFragment(new ApprovalPendingFragment());
                        break;
                    case R.id.two:
                        toolbar.setSubtitle("Order History");
                        showFragment(new OrderHistoryFragment());
                        break;
                }
                return true;
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "subtitle" key that onCreate reads back after recreation.
        outState.putCharSequence("subtitle", toolbar.getSubtitle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        switch (id) {
            // Starts CatalogueHomeActivity and finishes this activity, so Back from the home
            // screen does not return here.
            case R.id.home:
                intent = new Intent(this, CatalogueHomeActivity.class);
                startActivity(intent);
                finish();
                return true;
            case R.id.help:
                // WebViewActivity receives the help page address under the "url" extra key.
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "https://shop-help.example/myorders.html");
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume()
    {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
