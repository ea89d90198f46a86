/*
 * Shows a profile screen with a toolbar titled "My Profile", the stored mobile number, a logout
 * button and a three-row list built as LookupModel objects for LookupAdapter. The Parcelable
 * "service" extra from the starting Intent is kept in selectedService. The list taps and the
 * bottom-navigation taps pass it on under the same key. Logout signs out of Firebase and Google
 * Sign-In, clears the "MyPrefs" preferences and returns to CatalogueHomeActivity. ButterKnife.bind
 * must run before recyclerView is used.
 */
package com.telnovo.catalogue.lookup;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.MyApplication;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.login.RecyclerItemClickListener;
import com.telnovo.catalogue.menu.MenuListActivity;
import com.telnovo.catalogue.offer.AddOffersActivity;
import com.telnovo.catalogue.offer.OfferListActivity;
import com.telnovo.catalogue.registration.UpdateProfileActivity;
import com.telnovo.catalogue.seller.Service;
import com.telnovo.catalogue.welcome.ActivityListActivity;

import java.util.ArrayList;
import java.util.List;

public class LookupListActivity extends BaseActivity implements  GoogleApiClient.OnConnectionFailedListener {
    private Activity activity;
    private GoogleApiClient googleApiClient;
    /**
     * Package-private; filled from the "service" extra in onCreate and null when the caller sent
     * none, and it is passed on unchanged.
     */
    Service selectedService;

    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;
    /**
     * Read from the "mobile" preference; getString returns null when that key was never written.
     */
    private String mobileNumber;
    private FirebaseAuth firebaseAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lookup_list_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textViewMessage = (TextView) findViewById(R.id.message123);
        TextView textViewMobile = (TextView) findViewById(R.id.text_view_mobile_no);
        TextView textEditProfile = (TextView) findViewById(R.id.text_edit_profile);
        Button buttonLogout = (Button) findViewById(R.id.btn_logout);

        // MyApplication builds the client with this activity as both context and
        // connection-failure listener; logout needs it for the Google sign-out call.
        googleApiClient = ((MyApplication) this.getApplication()).createApiClient(this,this);
                buttonLogout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // firebaseAuth is assigned further down in onCreate; a click can only
                        // arrive after onCreate returns, so the field is set by then.
                        firebaseAuth.signOut();
                        // The Google sign-out completes asynchronously, so the preferences are
                        // cleared and the screen is left only inside its callback, whatever status
                        // it reports.
                        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                            @Override
                            public void onResult(Status status) {
                                SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                // clear drops every key in MyPrefs, including the email and mobile
                                // entries that onCreate reads.
                                editor.clear();
                                editor.apply();
                                Intent intent = new Intent(LookupListActivity.this, CatalogueHomeActivity.class);
                                startActivity(intent);
                                // finish removes this screen, so Back from the home screen does
                                // not come back here.
                                finish();
                            }
                        });

                    }
                });
        //call below method to initialize the toolbar
        setSupportActionBar(toolbar);
        //add below code to add up button in ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("My Profile");
        activity = LookupListActivity.this;
        // getParcelableExtra returns null when the Intent has no "service" extra.
        selectedService = getIntent().getParcelableExtra("service");
        // Fills the @BindView recyclerView field through LookupListActivity_ViewBinding;
        // recyclerView is null until this runs.
        ButterKnife.bind(this);
        firebaseAuth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // getString returns null for any of these keys that was never written.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String userNam = sharedPreferences.getString("email",null);
        mobileNumber = sharedPreferences.getString("mobile",null);
        String currentAddress = sharedPreferences.getString("currentAddress",null);
        textViewMobile.setText(mobileNumber);
        // The array order fixes the row positions, so the click listener below gets "Share" at
        // position 0.
        String[]  lookuplisting = {"Share","Term and Condition","Become a partner"};
        List<LookupModel> models = new ArrayList<LookupModel>();
        for(int i=0;i<lookuplisting.length;i++){
            LookupModel lookupModel = new LookupModel();
            lookupModel.setName(lookuplisting[i]);
            models.add(lookupModel);
        }
        LookupAdapter mAdapter = new LookupAdapter(models,activity);
        recyclerView.setAdapter(mAdapter);
        BottomNavigationView navView = findViewById(R.id.navigation);
        // Each branch passes selectedService on under "service". The listener returns true for
        // every item, including ids it does not match, so BottomNavigationView marks any tapped
        // item as selected.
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
        // RecyclerItemClickListener turns a touch into a row position that indexes the same models
        // list the adapter shows; position 1 gives the "Term and Condition" model. Every row opens
        // MenuListActivity.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LookupModel lookupModel = models.get(position);
                Intent myIntent = new Intent(getApplicationContext(), MenuListActivity.class);
                // This putExtra overload compiles only because LookupModel is Parcelable or
                // Serializable.
                myIntent.putExtra("lookupModel",lookupModel);
                myIntent.putExtra("service",selectedService);
                startActivity(myIntent);
            }
        }));
        textEditProfile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Unlike the list and navigation taps, this Intent does not carry selectedService.
                Intent myIntent = new Intent(getApplicationContext(), UpdateProfileActivity.class);
                startActivity(myIntent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // R.menu.home supplies the items, and returning true makes the menu show.
        menuInflater.inflate(R.menu.home, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // R.id.home is this app's own id, not android.R.id.home. The toolbar's Up arrow falls
        // through to super and reaches onSupportNavigateUp.
        if (id == R.id.home) {
            // Starts CatalogueHomeActivity on top of this screen without finishing it.
            Intent LoginIntent = new Intent(LookupListActivity.this, CatalogueHomeActivity.class);
            startActivity(LoginIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onSupportNavigateUp(){
        // Up acts like Back: it pops this screen and does not start a parent activity.
        onBackPressed();
        return true;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // The failure is only logged, with an empty tag; nothing is retried and nothing is shown
        // to the user.
        Log.d("", "onConnectionFailed:" + connectionResult);
    }
}
