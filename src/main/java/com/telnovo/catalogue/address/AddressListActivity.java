/*
 * Lists the signed-in user's saved addresses and opens one for editing on tap. onCreate binds the
 * RecyclerView through ButterKnife. loadAddresses then attaches a listener to the ADDRESS database
 * node, which rebuilds the list on every change and keeps only entries whose userEmail matches the
 * user's email regardless of case. onDestroy removes that listener. The menu opens the add screen
 * or a help page.
 */
package com.telnovo.catalogue.address;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.company.WebViewActivity;
import com.telnovo.catalogue.login.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity {
    private Activity activity;
    private FirebaseAuth firebaseAuth;
    /**
     * Filled by the database listener and read by the tap handler; rows and indexes stay in step
     * because the adapter is built over this same list.
     */
    List<AddressModel>addresses=new ArrayList<>();
    /**
     * Package-private so AddressListActivity_ViewBinding can assign it during ButterKnife.bind.
     */
    RecyclerView recyclerView;
    /**
     * Kept so onDestroy can detach the same listener instance that loadAddresses registered.
     */
    private ValueEventListener addressListener;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_address_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView = findViewById(R.id.message123);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = this;
        // Must run before recyclerView is used below, because the binding is what assigns that
        // field.
        ButterKnife.bind( this );
        FirebaseApp.initializeApp(this);
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        sharedPreferences.edit();
        sharedPreferences.getString("city", (String) null);
        sharedPreferences.getString("society", (String) null);
        getSupportActionBar().setTitle("List Of Addresses");
         firebaseAuth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        loadAddresses();
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The model travels to EditAddressActivity as a Parcelable, which carries only the
                // fields that AddressModel writes to its parcel.
                AddressModel addressModel = addresses.get(position);
                Intent intent = new Intent(AddressListActivity.this, EditAddressActivity.class);
                intent.putExtra( "address",addressModel );
                AddressListActivity.this.startActivity(intent);
            }
        }));
    }



    private void loadAddresses() {
        // addValueEventListener fires once with the current data and again on each later change,
        // so the list is cleared and rebuilt every time.
        FirebaseDatabase.getInstance().getReference("ADDRESS").addValueEventListener(addressListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                addresses.clear();
                for (DataSnapshot d : dataSnapshot.getChildren()) {
                    AddressModel addressModel = d.getValue( AddressModel.class);
                    // Every child of ADDRESS is downloaded, and the filter by email runs here in
                    // the app.
                    if (firebaseAuth.getCurrentUser().getEmail().equalsIgnoreCase(addressModel.getUserEmail())) {
                        addresses .add(addressModel);
                    }
                    // A new adapter is set for each child visited; each one wraps the same list,
                    // so the last one set shows the whole filtered list.
                    AddressAdapter adapter = new AddressAdapter( addresses, activity );
                    recyclerView.setAdapter(adapter);

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }


        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.address, menu);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (addressListener != null) {
            // Without this, the listener would keep receiving updates after the activity is gone.
            FirebaseDatabase.getInstance().getReference("ADDRESS").removeEventListener(addressListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {


        int itemId = menuItem.getItemId();

       // Add opens the new-address form and finishes this list; help opens WebViewActivity with a
       // url extra; any other item goes to the superclass.
       if (itemId == R.id.add) {
            Intent intent = new Intent(this, AddAddressActivity.class);
            startActivity(intent);
            finish();
            return true;

        } else if (itemId != R.id.help) {
           return super.onOptionsItemSelected(menuItem);
       } else {
           Intent intent5 = new Intent(getApplicationContext(), WebViewActivity.class);
           intent5.putExtra("url", "https://vendor.example/help.html");
           startActivity(intent5);
           return true;
       }
    }


}
