/*
 * Shows the active products of one service from Firebase in a list and keeps a running cart total
 * in a bottom sheet. onCreate reads the service and contact extras, binds views, registers
 * cartReceiver for the local "custom-message" broadcast, starts the product query and computes a
 * first total from the cart that the list adapter stores in SharedPreferences "MyPrefs" under
 * "BK". Each cart change in the adapter sends that broadcast, and cartReceiver recomputes the sum
 * from storage. onDestroy detaches both the database listener and the receiver.
 */
package com.telnovo.catalogue.online;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.checkout.ProductSummaryListActivity;
import com.telnovo.catalogue.menu.MenuModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineActivity_02042021 extends BaseActivity {

    String whatsApp;
    String mobileNo;
    LinearLayout layoutBottomSheet;
    Activity activity;
    String serviceId;
    String  serviceName;
    Toolbar toolbar;
    String society = null;
    TextView amountView;
    Button checkoutButton;

    /**
     * loadProducts replaces this list with a new one, and its listener then fills that list in
     * place.
     */
    List<Product> menuItems;
    HashMap<String, String> params = new HashMap<>();
    ArrayList<Product> catalogue = new ArrayList<>();
    RecyclerView recyclerView;
    private Query productQuery;
    private ValueEventListener productListener;


    /**
     * Gives menuItems a list before onCreate runs; loadProducts later swaps in a fresh one.
     */
    public OnlineActivity_02042021(){
        menuItems = new ArrayList<>();
    }

    // Loads the active products of the selected service into the list.
    private void loadProducts() {
        Log.d("serviceId", serviceId);
        menuItems = new ArrayList<>();
        // The listener stays attached until onDestroy, so every later change under PRODUCT for this
        // serviceId runs onDataChange again and builds a new adapter.
        productQuery = FirebaseDatabase.getInstance().getReference().child("PRODUCT").orderByChild("serviceId").equalTo(serviceId);
        productListener = productQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each delivery carries the full current result for this serviceId, so the list is
                // emptied first; without this, every change would append duplicates.
                menuItems.clear();
                for (DataSnapshot areaSnapshot : dataSnapshot.getChildren()) {
                    Product note = areaSnapshot.getValue(Product.class);
                    // Only status "A", in any letter case, enters the list, so rows with any other
                    // status never reach the adapter.
                    if("A".equalsIgnoreCase(note.getStatus())){
                        menuItems.add(note);
                    }
                }

                // activity must be set before the first delivery. onCreate assigns it before it
                // calls loadProducts.
                OnlineMenuListAdapter myAdapter = new OnlineMenuListAdapter(menuItems, activity);
                recyclerView.setAdapter(myAdapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
            }
        });
    }

    /**
     * Recomputes the cart total whenever the adapter broadcasts "custom-message", reading the cart
     * back from storage rather than from the intent.
     */
    public BroadcastReceiver cartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent

            String item = intent.getStringExtra("item");
            String quantity = intent.getStringExtra("quantity");
            // Null when no cart has been saved; an empty stored map is non-null but adds nothing
            // to the sum.
            HashMap<String, Product> menu = loadCart("BK");
            String products = "";
            Float productPrice = 0f;
            if(menu != null) {
                int nS = 1;
                for (Map.Entry<String, Product> stringProductEntry : menu.entrySet()) {
                    // Set once per entry, so an empty map leaves the button unchanged here and the
                    // below-1 check further down decides.
                    checkoutButton.setVisibility(View.VISIBLE);
                    System.out.println("KeyKeyKeyKeyKeyKeyKey = " + stringProductEntry.getKey() +
                            ", Value = " + stringProductEntry.getValue());

                    products = products + nS+ ". Product Name :" + stringProductEntry.getValue().getName() +" \nQty :" + stringProductEntry.getValue().productCount() + " \nAmount : As displayed on app\n";
                    Product mn = stringProductEntry.getValue();
                    // Adds count times offer price for each entry; offerPrice must parse as a
                    // float. Example: counts 2 and 1 at "50" and "19.5" give 2*50 + 1*19.5 =
                    // 119.5.
                    productPrice = productPrice + mn.productCount() * Float.parseFloat(mn.getOfferPrice());

                    nS++;
                }
            } else {
                checkoutButton.setVisibility(View.GONE);
            }


            // Locale.US keeps '.' as the decimal separator, so the parse on the next line reads
            // back the same value; for example, 119.5 becomes "119.50" and then 119.5 again.
            amountView.setText(String.valueOf(String.format(java.util.Locale.US, "%.2f", productPrice)));

            Float amountV1 = Float.parseFloat(amountView.getText().toString());
            // A total under 1 hides checkout. This covers an empty cart and a cart whose entries
            // all have count 0, which the adapter's minus button can leave behind.
            if (amountV1 < 1) {
                checkoutButton.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Reads the JSON map of productId to Product that the adapter's saveCart writes under
     * cartName; returns null when that key was never written or was removed.
     */
    public HashMap<String, Product> loadCart(String cartName) {
        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        String json = prefs.getString(cartName, null);
        Type type = new com.google.gson.reflect.TypeToken<HashMap<String, Product>>() {
        }.getType();
        HashMap<String, Product> menu = gson.fromJson(json, type);
        return menu;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_online_main); // the xml file to display

        FirebaseApp.initializeApp(this);
        // Fills recyclerView and layoutBottomSheet through OnlineActivity_02042021_ViewBinding;
        // both are used below, so this must follow setContentView and come before them.
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);

        TextView subtitle = toolbar.findViewById(R.id.toolbar_right_subtitle);
        TextView toolbar_clear = toolbar.findViewById(R.id.toolbar_clear);

        // Kept as the Context handed to each adapter built in loadProducts' listener.
        activity = this;

        serviceId = getIntent().getStringExtra("serviceId");

        serviceName = (String) getIntent().getStringExtra("serviceName");

        whatsApp = (String) getIntent().getStringExtra("whatsApp");

        mobileNo = (String) getIntent().getStringExtra("mobileNo");

        MenuModel menuModel = (MenuModel) getIntent().getExtras().getParcelable("menuModel");


        Log.d("serviceIdserv", serviceId);

        BottomSheetBehavior.from(layoutBottomSheet);
        // Same view id as layoutBottomSheet; the amount text and checkout button are looked up
        // inside it.
        LinearLayout layoutBottom = (LinearLayout) findViewById(R.id.bottom_sheet_online);

        amountView = layoutBottom.findViewById(R.id.txt_amount);
        checkoutButton = layoutBottom.findViewById(R.id.btn_checkout);
        // Hidden until the stored cart shows there is something to check out.
        checkoutButton.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        setSupportActionBar(toolbar);
        FirebaseAuth.getInstance();

        toolbar_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes the removal synchronously, so the recreated activity and its new
                // adapters find no cart and every row starts with the Add button.
                getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().remove("BK").commit();
                LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(cartReceiver, new IntentFilter("custom-message"));
                recreate();

            }
        });

        // Registered before loadProducts so broadcasts from the adapter's buttons are received as
        // soon as rows appear.
        LocalBroadcastManager.getInstance(this).registerReceiver(cartReceiver, new IntentFilter("custom-message"));


        loadProducts();


        // Same sum as in cartReceiver, so the total is right on entry, before any broadcast
        // arrives.
        HashMap<String, Product> menu = loadCart("BK");

        Float productPrice = 0f;
        if(menu != null) {
            checkoutButton.setVisibility(View.VISIBLE);

            for (Map.Entry<String, Product> stringProductEntry : menu.entrySet()) {
                System.out.println("KeyKeyKeyKeyKeyKeyKey = " + stringProductEntry.getKey() +
                        ", Value = " + stringProductEntry.getValue());

                Product mn = stringProductEntry.getValue();
                int qty = mn.productCount();
                productPrice = productPrice + mn.productCount() * Float.parseFloat(mn.getOfferPrice());


            }

        } else {
            checkoutButton.setVisibility(View.GONE);
        }


        SharedPreferences settings = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        settings.edit();

        society = settings.getString("society", null);
        String societyId = settings.getString("societyId", null);

        // The toolbar subtitle shows the service name only when a society has been stored in the
        // same preferences.
        if(society != null) {
            subtitle.setText(serviceName);
        }

        // Checkout passes only the two contact extras on to the summary screen.
        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Perform action on click
                Intent intent = new Intent(getApplicationContext(), ProductSummaryListActivity.class);
                intent.putExtra("whatsApp", whatsApp);
                intent.putExtra("mobileNo", mobileNo);
                startActivity(intent);
            }
        });



        amountView.setText(String.valueOf(String.format("%.2f", productPrice)));
    }




    @Override
    protected void onDestroy() {
        // Both are set only once loadProducts has run. Removing the listener stops deliveries that
        // would set an adapter on this destroyed activity's list.
        if (productQuery != null && productListener != null) {
            productQuery.removeEventListener(productListener);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cartReceiver);
        super.onDestroy();
    }

    /**
     * Returns true without finishing, so the up arrow only shows a toast.
     */
    @Override
    public boolean onSupportNavigateUp() {

        Toast.makeText(getApplicationContext(),
                "Want to close this app", Toast.LENGTH_LONG)
                .show();

        return true;
    }
}
