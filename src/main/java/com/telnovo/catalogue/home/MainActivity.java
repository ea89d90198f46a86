/*
 * Hosts the catalogue home screen. onCreate reads the catalogue type, online flag and view-all
 * flag from the launching intent, and the saved pin code from the "MyPrefs" preferences. It then
 * shows a HomeFragment in R.id.frame_container with those values as arguments. A local broadcast
 * on "service-custom-message" writes the service count into the toolbar subtitle; its receiver is
 * registered in onCreate and removed in onDestroy. The options menu's home item opens
 * CatalogueHomeActivity.
 */
package com.telnovo.catalogue.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.FirebaseApp;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.app.MyApplication;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    Toolbar toolbar;
    TextView toolbarRightSubtitle;
    /**
     * Starts null and is loaded from preferences in onCreate. It is cleared there when the
     * view-all flag is "Y", and the receiver turns it into "All" while it is still null.
     */
    String pinCode = null;
    /**
     * Default filter handed to showFragment from onCreate; showFragment puts its filterBy
     * parameter, not this field, into the bundle.
     */
    String filterBy = "AZ";
    String catalogueType;
    String online;
    String viewAllPinCode;

    /**
     * Replaces whatever is in R.id.frame_container with the given fragment and attaches a Bundle
     * of pinCode, filterBy, catalogueType and online. The arguments are set before commit so the
     * fragment can read them once it is created. The pinCode in the bundle comes from the field
     * rather than the parameter, so a caller sets the field first, as onCreate does.
     */
    public void showFragment (Fragment fragment , String pinCode, String filterBy) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        Bundle bundle = new Bundle();
        bundle.putString("pinCode", this.pinCode);
        bundle.putString("filterBy", filterBy);
        bundle.putString("catalogueType", catalogueType);
        bundle.putString("online", online);
        fragment.setArguments(bundle);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalogue_app);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        FirebaseApp.initializeApp(this);

        List<String> topics = new ArrayList<>();
        topics.add("97a30a20-402a-4938-a3e1-c886f43ac49c");

        List<String> permissions = new ArrayList<>();
        permissions.add("Hello");

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView toolBarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarRightSubtitle = (TextView) toolbar.findViewById(R.id.toolbar_right_subtitle);
        TextView toolbarLoginInAs = (TextView) toolbar.findViewById(R.id.toolbar_login_in_as);
        TextView toolbarCatalogue = (TextView) toolbar.findViewById(R.id.toolbar_catalogue);

        // Empty title so the default action-bar title does not appear next to the custom
        // toolbar_title text.
        toolbar.setTitle("");

        setSupportActionBar(toolbar);

        // Any of these three extras may be absent and then read as null; a missing catalogueType
        // shows as "null Catalogue" in the title.
        catalogueType = getIntent().getStringExtra("catalogueType");
        online = getIntent().getStringExtra("online");
        viewAllPinCode = getIntent().getStringExtra("viewAllPinCode");
        toolBarTitle.setText(catalogueType+" Catalogue");

        ((MyApplication)getApplication()).createApiClient(MainActivity.this , MainActivity.this);

        SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor edit = settings.edit();
        // Null when no pin code has been saved; that null reaches the fragment and the receiver's
        // "All" fallback.
        pinCode = settings.getString("pinCode",null);
        String androidId = settings.getString("androidId",null);

        toolbarRightSubtitle.setText("All Search Result");


        // Paired with unregisterReceiver in onDestroy.
        LocalBroadcastManager.getInstance
                (this).
                registerReceiver(serviceReceiver, new IntentFilter("service-custom-message"));

        // A "Y" flag in any case, e.g. "y", drops the saved pin code so the fragment gets null for
        // pinCode; null or any other value keeps it.
        if ("Y".equalsIgnoreCase(viewAllPinCode)) {
            pinCode = null;
        }
        showFragment(new HomeFragment(), pinCode, filterBy);
    }

    /**
     * Writes the broadcast's service count into the toolbar subtitle. For example, with no pin
     * code and serviceCount "12", the subtitle becomes "All (12 Catalogue Services Available )".
     * Replacing null with "All" changes the field itself, so later reads of pinCode see "All".
     */
    public BroadcastReceiver serviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("serviceCount");
            if (pinCode == null) pinCode = "All";
            toolbarRightSubtitle.setText(pinCode+" ("+message+" Catalogue Services Available )");
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // Opens CatalogueHomeActivity on top of this screen and consumes the event; other
            // items go to the superclass.
            case R.id.home:
                Intent aboutActivityIntent = new Intent(this, CatalogueHomeActivity.class);
                startActivity(aboutActivityIntent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Connection failures of the client created in onCreate are only logged at debug level,
        // and the screen carries on.
        Log.d("", "onConnectionFailed:" + connectionResult);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the receiver, which writes to
        // toolbarRightSubtitle, from running after the activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(serviceReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Shows a toast and returns true so the up action counts as handled; the activity is not
        // finished.
        Toast.makeText(getApplicationContext(), "Want to close this app", Toast.LENGTH_LONG).show();
        return true;
    }

}
