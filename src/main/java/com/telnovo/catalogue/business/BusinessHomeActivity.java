/*
 * Lists the catalogue services owned by the current user and opens one when it is tapped. onCreate
 * reads the saved email and currency from the MyPrefs preferences and falls back to the Firebase
 * Auth email. It then keeps a live Realtime Database listener on SERVICE entries whose
 * serviceOwnedBy equals that email. Each update rebuilds the shared services list and sets a new
 * adapter, and an empty result shows a dialog that leads to creating a service. Row taps and the
 * share button read the same list, and onDestroy removes the listener.
 */
package com.telnovo.catalogue.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.city.CityRecyclerTouchListener;
import com.telnovo.catalogue.dashboard.DashboardActivity;
import com.telnovo.catalogue.dashboard.ServiceListAdapter;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.home1.DisplayCatalogueTypeListlActivity;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.List;

public class BusinessHomeActivity extends AppCompatActivity {

    private Activity activity;
    private FirebaseAuth auth;
    String userEmail;
    /**
     * Holds the raw preference at first, then only the part after the dash once onCreate splits
     * it. The listener uses it as the default currency for services.
     */
    String currency;
    /**
     * Stays null unless the currency preference splits into exactly two parts.
     */
    String countryName;
    /**
     * Shared by the listener, the row tap handler and the share button. The listener clears and
     * refills this same object, so a tapped position always indexes the latest update.
     */
    private List<Service> services = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Kept in a field so onDestroy can detach the listener from this query.
     */
    private Query serviceQuery;
    private ValueEventListener serviceListener;


    @Override
    protected void onStart() {
        super.onStart();

    }


    /**
     * The dialog cannot be cancelled, so the user must pick a button. Both buttons dismiss it and
     * finish this activity, and the create button first opens DisplayCatalogueTypeListlActivity.
     */
    private void showNoServiceDialog() {
         ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only so the layout params resolve. With attachToRoot false,
        // the view is not added to the activity.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_no_service, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();
        Button addButton = (Button) dialogView.findViewById(R.id.btn_create);
        Button cancelButton = (Button)dialogView.findViewById(R.id.btn_cancel);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DisplayCatalogueTypeListlActivity.class);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.catalogue_service_list_activity);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        getSupportActionBar().setSubtitle("List Of Catalogue services");
        activity = this;
        // Binding must run before recyclerView is used, because BusinessHomeActivity_ViewBinding
        // is what sets that field.
        ButterKnife.bind(this);
        auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        auth = FirebaseAuth.getInstance();
        services = new ArrayList<>();
        SharedPreferences sharedPref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        sharedPref.edit();
        userEmail = sharedPref.getString("email", null);
        sharedPref.getString("phoneNo", null);
        currency = sharedPref.getString("currency", null);
        util.logging.AppLogger.log("userCurrency:" + currency);
        if (null != currency) {
            // Example: a stored value "Kenya-KES" gives country "Kenya" and currency "KES". A
            // value with no dash, or with more than one, stays whole as currency, and countryName
            // stays null.
            String[] currencys = currency.split("-");
            if (currencys.length == 2) {
                countryName = currencys[0];
                currency = currencys[1];
            }
            getSupportActionBar().setSubtitle("Your Currency is " + currency);
        }
        // The saved preference wins. The fallback is read only when no email was saved and
        // auth.getCurrentUser() is non-null. userEmail must be settled here because the query below uses it.
        if (null == userEmail &&
                auth.getCurrentUser() != null) {
            userEmail = auth.getCurrentUser().getEmail();
        }




        // The query matches on an exact serviceOwnedBy value, so it only finds services stored
        // with the same email string.
        serviceQuery = FirebaseDatabase.getInstance().getReference()
                .child("SERVICE")
                .orderByChild("serviceOwnedBy").equalTo(userEmail);
        // addValueEventListener delivers the current data once and then again on every change
        // under the query, so this body can run many times while the activity lives.
        serviceListener = serviceQuery
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Clearing first stops a later update from appending copies of rows that
                        // are already listed.
                        services.clear();
                        for (DataSnapshot data : dataSnapshot.getChildren()) {
                            Service service = data.getValue(Service.class);
                            // Blank currency and country values are filled from the preference,
                            // only on these in-memory objects. Nothing is written back to the
                            // database.
                            if(TextUtils.isEmpty(service.getCurrency())) {
                                service.setCurrency(currency);
                            }
                            if(TextUtils.isEmpty(service.getCountyName())) {
                                service.setCountyName(countryName);
                            }
                            services.add(service);
                        }
                        // This runs on every empty update, including one that follows the removal
                        // of the last service.
                        if (services.size() == 0) {
                            //No Catalogue Service
                            showNoServiceDialog();
                        }

                        // Each update builds a new adapter over the same list object.
                        ServiceListAdapter adapter = new ServiceListAdapter(services, activity);
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onCancelled(DatabaseError firebaseError) {
                        Log.e("dd", "Failed to read user", firebaseError.toException());
                    }
                });
        recyclerView.addOnItemTouchListener(new CityRecyclerTouchListener(getApplicationContext(),
                new CityRecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                        // position indexes services directly, which relies on the adapter showing
                        // the list in its stored order.
                        Service service = services.get(position);
                        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                        intent.putExtra("service", service);
                        startActivity(intent);
            }
        }));
        FloatingActionButton shareSrvice = (FloatingActionButton) findViewById(R.id.share_service);
        shareSrvice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared text points only to the first service, by its service id. With no
                // services, a toast asks the user to create one first.
                if (services.size() > 0) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme Apps ");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\nHello,\n\n" + "Recommending to visit my business catalog store and you can easily order using whatsApp .\nhttps://shop.example/store/#/search?serviceName=" + services.get(0).getServiceID());
                    startActivity(Intent.createChooser(sendIntent, "Share With"));
                } else {
                    Toast.makeText(getApplicationContext(), "Please create catalogue service and then you can share with!", Toast.LENGTH_SHORT).show();
                }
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        switch (item.getItemId()) {
            // This menu id comes from the app's own resources and opens CatalogueHomeActivity. The
            // toolbar's up arrow goes through onSupportNavigateUp instead.
            case R.id.home:
                Intent intent = new Intent(this, CatalogueHomeActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts as back and returns to whichever screen opened this one.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Both checks cover an onDestroy that runs before onCreate has attached the listener.
        if (serviceQuery != null && serviceListener != null) {
            serviceQuery.removeEventListener(serviceListener);
        }
        super.onDestroy();
    }


}
