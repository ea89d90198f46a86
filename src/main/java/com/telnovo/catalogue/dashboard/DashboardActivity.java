/*
 * Hosts the seller dashboard for one service. onCreate reads the "service" parcelable from the
 * launching intent and sets up the toolbar. It then resolves societyId and email from the
 * "MyPrefs" preferences, falling back to the signed-in Firebase user's email, and shows a
 * DashboardFragment. The bottom navigation swaps fragments in frame_container through
 * replaceFragment, which gives each fragment societyId, email and the same service in its
 * arguments. The toolbar's "Home" label opens the catalogue home screen for the service, or the
 * login screen when no Firebase user is signed in.
 */
package com.telnovo.catalogue.dashboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.MyApplication;
import com.telnovo.catalogue.catalogue.CatalogueModel;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.paytm.OrderModel;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardActivity extends BaseActivity
        implements GoogleApiClient.OnConnectionFailedListener {

    BottomNavigationView bottomNavigation;
    TextView subtitleView;
    List<CatalogueModel> catalogueList = new ArrayList<CatalogueModel>();
    Toolbar toolbar;
    private FirebaseAuth firebaseAuth;
    /**
     * Read from preferences in onCreate. It stays null if the "societyId" key was never saved, and
     * is passed on unchanged to every fragment.
     */
    String societyId = null;
    String email;
    Map<String, Object> stats = new HashMap<>();
    /**
     * The service this dashboard is for, taken from the intent extra. Every fragment and the
     * catalogue-home intent receive this same object.
     */
    Service service;
    List<Service> serviceList = new ArrayList<>();
    /**
     * Passed as the email argument to the first DashboardFragment only. Fragments chosen later
     * from the bottom bar get the looked-up email instead.
     */
    String initialEmail = "AZ";
    List<OrderModel> orderList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        FirebaseApp.initializeApp(this);
        Intent intent = getIntent();
        // The launching intent must carry extras with a "service" parcelable. Both getExtras() and
        // the service are dereferenced directly here and on the title line, so a missing one
        // throws.
        service = intent.getExtras().getParcelable("service");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        subtitleView = toolbar.findViewById(R.id.toolbar_right_subtitle);
        TextView catalogueView = toolbar.findViewById(R.id.toolbar_catalogue);
        catalogueView.setText("Home");
        titleView.setText(service.getServiceName());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The toolbar is installed as the action bar on the line above, so getSupportActionBar()
        // returns it here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        firebaseAuth = FirebaseAuth.getInstance();
        ((MyApplication) getApplication()).createApiClient(this, this);
        SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        pref.edit();
        pref.getString("society", null);
        // Of these preference reads, only societyId and email are kept, and both default to null
        // when their key is absent.
        societyId = pref.getString("societyId", null);
        pref.getString("androidId", null);
        pref.getString("societyAdmin", null);
        pref.getString("admin", null);
        email = pref.getString("email", null);
        // When no email was saved, the signed-in Firebase user's address is used, if there is
        // a current user.
        if (email == null) {
            FirebaseUser user = firebaseAuth.getCurrentUser();
            if (user != null) {
                email = user.getEmail();
            }
        }
        subtitleView.setText("Dashboard");

        // Initial content is a DashboardFragment whose email argument is initialEmail, not the
        // email resolved above.
        replaceFragment(new DashboardFragment(), societyId, initialEmail);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        bottomNavigation.setItemIconTintList(null);
        // Each item replaces the container with a new fragment instance. Every branch and the
        // fallthrough return true, so any tapped item is shown as selected. navigation_home shows
        // OrderStatusFragment under the "Dashboard" subtitle, while navigation_others leaves the
        // subtitle as it was.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        subtitleView.setText("Dashboard");
                        replaceFragment(new OrderStatusFragment(), societyId, email);
                        return true;
                    case R.id.navigation_category:
                        subtitleView.setText("Products");
                        replaceFragment(new ProductListFragment(), societyId, email);
                        return true;
                    case R.id.navigation_others:
                        replaceFragment(new DashboardFragment(), societyId, email);
                        return true;
                }
                return true;
            }
        });
        catalogueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no signed-in user, the login screen opens and this activity finishes, so
                // back does not return here. Otherwise the catalogue home opens on top, carrying
                // the same service.
                if (firebaseAuth.getCurrentUser() == null) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity_Single_Sign_in.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(getApplicationContext(), CatalogueHomeActivity.class);
                    intent.putExtra("service", service);
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Builds a fresh argument Bundle on each call, so a fragment sees only the values passed in
     * that call plus the current service. The fragment must be a new instance, because
     * setArguments is called on it just before the transaction is committed. commit is
     * asynchronous, so the swap happens on a later main-thread pass.
     */
    public void replaceFragment(Fragment fragment, String societyId, String email) {
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment);
        Bundle bundle = new Bundle();
        bundle.putString("societyId", societyId);
        bundle.putString("email", email);
        bundle.putParcelable("service", service);
        fragment.setArguments(bundle);
        ft.commit();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Failures are only logged, with an empty tag, and the dashboard carries on.
        Log.d("", "onConnectionFailed:" + connectionResult);
    }
}
