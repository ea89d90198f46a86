/*
 * Shows the products of one service, read live from the PRODUCT node of Firebase Realtime Database
 * and kept only when their serviceId matches the one passed in the launching intent. The cart
 * lives outside this activity as a JSON map in the MyPrefs shared preferences under key BK.
 * onCreate totals it once, and cartReceiver totals it again on each local broadcast with action
 * custom-message, showing the amount and the checkout button in a bottom sheet. ButterKnife.bind
 * must run before any use of recyclerView or layoutBottomSheet, since those fields stay null until
 * it does. onDestroy unregisters the receiver and removes the database listener.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.checkout.ProductSummaryListActivity;
import com.telnovo.catalogue.menu.MenuModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KiranaOnlineActivity extends BaseActivity {

    // Bound by KiranaOnlineActivity_ViewBinding
    RecyclerView recyclerView;
    Button checkoutButton;
    // Bound by KiranaOnlineActivity_ViewBinding
    LinearLayout layoutBottomSheet;
    TextView amountText;
    Toolbar toolbar;
    Map<String, String> cartMap = new HashMap<>();
    List<String> lisString = new ArrayList<>();
    /**
     * Replaced in loadProducts and then cleared and refilled on every snapshot; each new adapter
     * is handed this same list object.
     */
    List<Product> cartItems = new ArrayList<>();
    String serviceId, whatsApp, mobileNo, serviceName;
    String society=null;
    Activity activity;
    /**
     * Kept so onDestroy can remove the exact listener that loadProducts attached.
     */
    private ValueEventListener productListener;

    public BroadcastReceiver cartReceiver;

    {
        // Rebuilds the total from the stored cart rather than from the item and quantity extras,
        // so the amount matches what is saved. Example: entries with counts 2 and 1 and offer
        // prices "10.5" and "4" give 2 × 10.5 + 1 × 4 = 25.0, shown as 25.00 with the checkout
        // button visible.
        cartReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String newItem = intent.getStringExtra("item");
                String newProductCount = intent.getStringExtra("quantity");
                HashMap<String, Product> map = loadCart("BK");
                float totatPrice = 0.0F;
                // A null map means nothing is stored under BK, so the button is hidden and the
                // amount shows 0.00. An empty but non-null map sets no visibility in the loop and
                // leaves it to the check below.
                if (map != null) {
                    String cartText = "";
                    int d = 1;
                    for (Map.Entry<String, Product> entry : map.entrySet()) {
                        checkoutButton.setVisibility(View.VISIBLE);
                        System.out.println("KeyKeyKeyKeyKeyKeyKey = " + entry.getKey() + ", Value = " + entry.getValue());
                        cartText = (cartText + d + ". Product Name :" + entry.getValue().getName() + " \nQty :" + entry.getValue().getProductCount() + " \nAmount : As displayed on app" + "\n");
                        // Float.parseFloat throws NumberFormatException on an offer price that is
                        // not a number, which ends onReceive before the amount is updated.
                        totatPrice = (entry.getValue().getProductCount() * Float.parseFloat(entry.getValue().getOfferPrice())) + totatPrice;
                        d++;
                    }
                } else {
                    checkoutButton.setVisibility(View.GONE);
                }

                // Formatted with Locale.US so the decimal separator is a dot, which the
                // Float.parseFloat on the next line expects.
                amountText.setText(String.valueOf((String.format(java.util.Locale.US, "%.2f", totatPrice))));
                // Totals below 1, including the 0.00 of an empty cart, hide checkout even when the
                // loop made it visible.
                if (Float.parseFloat(amountText.getText().toString()) < 1.0F) {
                    checkoutButton.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Attaches a persistent listener, so onDataChange runs once with the current data and again
     * after every change anywhere under PRODUCT.
     */
    private void loadProducts() {
        Log.d("serviceId",serviceId);
        cartItems = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference("PRODUCT").addValueEventListener(productListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                cartItems.clear();
                Log.d("1111111111",dataSnapshot.toString());
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    Product mSelectedProduct = child.getValue(Product.class);
                    // The filter runs on the device: every product under PRODUCT is downloaded and
                    // matched to serviceId ignoring case.
                    if (serviceId.equalsIgnoreCase(mSelectedProduct.getServiceId()))
                        cartItems.add(mSelectedProduct);
                }
                // A new adapter per snapshot redraws the whole list with the filtered items.
                OnlineMenuListAdapter arrayAdapter = new OnlineMenuListAdapter(cartItems, activity);
                recyclerView.setAdapter(arrayAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    /**
     * Returns the cart stored as JSON under key, or null when the key is absent, because Gson
     * returns null for a null string. Callers treat null as an empty cart.
     */
    public HashMap<String, Product> loadCart(String key) {
        SharedPreferences mPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        String json = mPrefs.getString(key, null);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Product>>() {
        }.getType();
        HashMap<String, Product> productHashMap = (HashMap<String, Product>) gson.fromJson(json, type);

        return productHashMap;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kirana_activity_online_main);
        FirebaseApp.initializeApp(this);
        // Fills recyclerView and layoutBottomSheet; the BottomSheetBehavior.from and recycler
        // setup calls below depend on this.
        ButterKnife.bind(this);


        toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_right_subtitle);
        TextView toolbar_clear = (TextView) toolbar.findViewById(R.id.toolbar_clear);
        activity = this;
        // These extras come from the launching intent; serviceId must be set before loadProducts,
        // whose filter calls equalsIgnoreCase on it.
        serviceId = getIntent().getStringExtra("serviceId");
        serviceName = getIntent().getStringExtra("serviceName");
        whatsApp = getIntent().getStringExtra("whatsApp");
        mobileNo = getIntent().getStringExtra("mobileNo");
        MenuModel item = getIntent().getExtras().getParcelable("menuModel");
        Log.d("serviceIdserv",serviceId);
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        LinearLayout bottomSheetCatalogue = (LinearLayout) findViewById(R.id.bottom_sheet_online);
        amountText = (TextView) bottomSheetCatalogue.findViewById(R.id.txt_amount);
        checkoutButton = (Button) bottomSheetCatalogue.findViewById(R.id.btn_checkout);
        checkoutButton.setVisibility(View.GONE);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        setSupportActionBar(toolbar);
        //Firebase
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        toolbar_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes synchronously, so the recreated activity's loadCart already finds
                // no cart. recreate also runs onDestroy, which unregisters cartReceiver.
                KiranaOnlineActivity.this.getSharedPreferences("MyPrefs", MODE_PRIVATE).edit().remove("BK").commit();
                LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(cartReceiver, new IntentFilter("custom-message"));

                recreate();
            }
        });

        // Registered before the initial total so that cart changes broadcast from the list also
        // update the amount.
        LocalBroadcastManager.getInstance(this).registerReceiver(cartReceiver, new IntentFilter("custom-message"));
        loadProducts();

        float totatPrice = 0.0F;
        HashMap<String, Product> map = loadCart("BK");
        // Same summation as cartReceiver, done once so the amount is right before any broadcast;
        // here any non-null map, even an empty one, shows the button.
        if (map != null) {
            checkoutButton.setVisibility(View.VISIBLE);
            for (Map.Entry<String, Product> entry : map.entrySet()) {
                System.out.println("KeyKeyKeyKeyKeyKeyKey = " + entry.getKey() + ", Value = " + entry.getValue());
                int productCount = entry.getValue().getProductCount();
                totatPrice = (entry.getValue().getProductCount() * Float.parseFloat(entry.getValue().getOfferPrice())) + totatPrice;
            }

        } else {
            checkoutButton.setVisibility(View.GONE);
        }
        SharedPreferences mPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();

        society = mPrefs.getString("society", null);
        String societyId = mPrefs.getString("societyId", null);

        // The title shows serviceName only when a society is saved in preferences; otherwise it
        // keeps the text from the layout.
        if (society != null) {
            toolbarTitle.setText(serviceName);
        }

        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards only the whatsApp and mobileNo extras this activity received; the cart
                // is not put in the intent.
                Intent i = new Intent(getApplicationContext(), ProductSummaryListActivity.class);
                i.putExtra("whatsApp", whatsApp);
                i.putExtra("mobileNo", mobileNo);
                startActivity(i);
            }
        });

        amountText.setText(String.valueOf((String.format("%.2f", totatPrice))));

    }


    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate; removing the listener stops database callbacks
        // from reaching this destroyed activity's views.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cartReceiver);
        if (productListener != null) {
            FirebaseDatabase.getInstance().getReference("PRODUCT").removeEventListener(productListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Returning true marks the up action as handled, so the toolbar's up button only shows
        // this toast and never navigates.
        Toast.makeText(getApplicationContext(), "Want to close this app", Toast.LENGTH_LONG).show();

        return true;
    }
}
