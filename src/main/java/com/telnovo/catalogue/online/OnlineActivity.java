/*
 * Lists one service's catalogue for ordering. A Firebase query on CATALOGUE by the service's id
 * feeds loadProducts, which turns entries with online "Y" and status "A" into Product objects for
 * a searchable list, or shows the service image when none match. The cart is a JSON map in MyPrefs
 * under key BK. onCreate totals it once, and cartReceiver totals it again on each local
 * custom-message broadcast, showing the amount with a currency prefix and the checkout button in
 * the bottom sheet. Call and chat buttons reach the service's numbers, checkout forwards the
 * Service from the launching intent, and onDestroy removes the receiver and the query listener.
 */
package com.telnovo.catalogue.online;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.catalogue.CatalogueModel;
import com.telnovo.catalogue.checkout.ProductSummaryListActivity;
import com.telnovo.catalogue.seller.Service;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.txt_search)
    TextView search;
    FrameLayout noCatalogue;
    ImageView serviceImage;

    Button checkoutButton;
    LinearLayout bottomSheetOnline;
    @BindView(R.id.bottom_sheet_online)
    LinearLayout layoutBottomSheet;
    TextView amountText;
    TextView title;

    Toolbar toolbar;

    List<Product> cartItems = new ArrayList<>();
    /**
     * Starts as an empty adapter so the search box has a filter to call before the first snapshot
     * arrives; loadProducts then replaces it.
     */
    OnlineMenuListAdapter adapter = new OnlineMenuListAdapter(new ArrayList<>(), this);
    Service service;
    Activity activity;

    String society = null;
    /**
     * Prefix for every amount shown; set in onCreate from the saved currency preference or the rs
     * string resource.
     */
    String currency;
    /**
     * Both are kept so onDestroy can remove the listener from the same query object it was added
     * to.
     */
    private Query catalogueQuery;
    private ValueEventListener catalogueListener;


    /**
     * Recomputes the total from the cart saved under BK on each custom-message broadcast, ignoring
     * the extras it reads. It uses currency, which onCreate sets after registering;
     * LocalBroadcastManager.sendBroadcast delivers through the main thread's queue, so delivery
     * comes after onCreate has returned.
     */
    public BroadcastReceiver cartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String item = intent.getStringExtra("item");
            String quantity = intent.getStringExtra("quantity");

            HashMap<String, Product> map = loadCart("BK");
            float totatPrice = 0.0F;
            if (map != null) {
                String cartText = "";
                int d = 1;
                for (Map.Entry<String, Product> entry : map.entrySet()) {
                    checkoutButton.setVisibility(View.VISIBLE);
                    System.out.println("KeyKeyKeyKeyKeyKeyKey = " + entry.getKey() + ", Value = " + entry.getValue());
                    cartText = (cartText + d + ". Product Name :" + entry.getValue().getName() + " \nQty :" + entry.getValue().getProductCount() + " \nAmount : As displayed on app" + "\n");
                    // Example: counts 2 and 1 at offer prices "10.5" and "4" give 25.0; with
                    // currency "x" the text becomes "x25.00".
                    totatPrice = (entry.getValue().getProductCount() * Float.parseFloat(entry.getValue().getOfferPrice())) + totatPrice;
                    d++;
                }

            } else {
                checkoutButton.setVisibility(View.GONE);
            }
            amountText.setText(currency + String.format("%.2f", totatPrice));

            // Tests the float rather than the text, because the shown text starts with the
            // currency prefix.
            if (totatPrice < 1) {
                checkoutButton.setVisibility(View.GONE);
            }
        }
    };

    /**
     * On API 23 and later the CALL_PHONE permission is checked at runtime; when it is missing this
     * only requests it with request code 100 and places no call. Below 23 the permission is
     * granted at install, so the call starts directly.
     */
    private void callNumber(String mobile) {

        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 100);

            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mobile));
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + mobile));
            startActivity(intent);

        }
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Filters on the server: CATALOGUE entries whose serviceId equals this service's id. The
     * listener is persistent, so the list is rebuilt after every change to those entries.
     */
    private void loadProducts() {
        cartItems = new ArrayList<>();
        catalogueQuery = FirebaseDatabase.getInstance().getReference().child("CATALOGUE").orderByChild("serviceId").equalTo(service.getServiceID());
        catalogueQuery.addValueEventListener(catalogueListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                cartItems.clear();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    CatalogueModel mSelectedProduct = child.getValue(CatalogueModel.class);
                    // Keeps only entries whose online field is "Y" and status is "A", ignoring
                    // case, and copies each into a Product for the shared adapter.
                    if ("Y".equalsIgnoreCase(mSelectedProduct.getOnline()) && "A".equalsIgnoreCase(mSelectedProduct.getStatus())) {
                        Product product = new Product();
                        product.setName(mSelectedProduct.getName());
                        product.setDescription(mSelectedProduct.getCatalogueText());
                        product.setProductId(mSelectedProduct.getCatalogueId());
                        product.setImageId(mSelectedProduct.getCatalogueImage());
                        product.setActualPrice(String.valueOf(mSelectedProduct.getProductPrice()));
                        // Stored as text. The cart total later parses this back with
                        // Float.parseFloat. With no offer (below 1) the product price is charged.
                        product.setOfferPrice(String.valueOf(mSelectedProduct.getOfferPrice() < 1 ? mSelectedProduct.getProductPrice() : mSelectedProduct.getOfferPrice()));
                        product.setServiceId(mSelectedProduct.getServiceId());
                        // The catalogue's currency travels in the note field, its product code in
                        // category and its online flag in reference.
                        product.setNote(mSelectedProduct.getCurrency());
                        product.setCategory(mSelectedProduct.getProductCode());
                        product.setReference(mSelectedProduct.getOnline());
                        cartItems.add(product);
                    }
                }

                // Both panels are reset to the non-empty state on every snapshot, so a later
                // non-empty result undoes an earlier empty one.
                noCatalogue.setVisibility(View.GONE);
                bottomSheetOnline.setVisibility(View.VISIBLE);
                // With no matching items the service's image is loaded into the no-catalogue panel
                // and the bottom sheet is hidden.
                if (cartItems.size() == 0) {
                    Glide.with(getApplication()).load(service.getImageId()).into(serviceImage);
                    noCatalogue.setVisibility(View.VISIBLE);
                    bottomSheetOnline.setVisibility(View.GONE);
                }
                // The field is reassigned so that later search input filters this new adapter.
                adapter = new OnlineMenuListAdapter(cartItems, activity);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_main);
        // Keeps the soft keyboard hidden on entry even though the screen has a search field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        FirebaseApp.initializeApp(this);
        // Sets recyclerView, search and layoutBottomSheet from their BindView ids; every later use
        // of them depends on this.
        ButterKnife.bind(this);


        toolbar = findViewById(R.id.toolbar);
        TextView toolbar_slot = (TextView) toolbar.findViewById(R.id.toolbar_slot);
        title = (TextView) toolbar.findViewById(R.id.toolbar_right_subtitle);
        TextView toolbar_clear = (TextView) toolbar.findViewById(R.id.toolbar_clear);
        TextView txtBack = (TextView) findViewById(R.id.txt_back);
        TextView txtCall = (TextView) findViewById(R.id.txt_call);
        TextView txtChat = (TextView) findViewById(R.id.txt_chat);
        activity = this;
        // Everything below reads service: its name, contact numbers, image and the id that
        // loadProducts queries on.
        service = getIntent().getExtras().getParcelable("service");
        String serviceId = service.getServiceID();

        title.setText(service.getServiceName());
        noCatalogue = (FrameLayout) findViewById(R.id.no_catalogue);
        serviceImage = (ImageView) findViewById(R.id.service_image);
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        bottomSheetOnline = (LinearLayout) findViewById(R.id.bottom_sheet_online);
        amountText = (TextView) bottomSheetOnline.findViewById(R.id.txt_amount);
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no saved number the click only shows a toast.
                if (TextUtils.isEmpty(service.getWhatsAppNo())) {
                    Toast.makeText(getApplicationContext(), "WhatsApp number not available", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The stored number gets a leading plus and goes into the public send link with an
                // empty text parameter; the link is aimed at com.whatsapp when installed,
                // otherwise at com.whatsapp.w4b.
                String smsNumber = "+" + service.getWhatsAppNo();

                PackageManager packageManager = getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);

                try {
                    String url = "https://api.whatsapp.com/send?phone=" + smsNumber + "&text=" + URLEncoder.encode("", "UTF-8");

                    if (isPackageInstalled("com.whatsapp"))
                        i.setPackage("com.whatsapp");
                    else
                        i.setPackage("com.whatsapp.w4b");

                    i.setData(Uri.parse(url));
                    // When no activity in the chosen package handles the link nothing happens; any
                    // exception, including the checked one declared by URLEncoder.encode, ends in
                    // a toast.
                    if (i.resolveActivity(packageManager) != null) {
                        startActivity(i);
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Whats app not installed", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        txtCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callNumber(service.getMobile());
            }
        });
        // Hidden until a stored cart is found below or the receiver sees a total of 1 or more.
        checkoutButton = (Button) bottomSheetOnline.findViewById(R.id.btn_checkout);
        checkoutButton.setVisibility(View.GONE);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        setSupportActionBar(toolbar);
        //Firebase
        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        // Runs after service, noCatalogue, serviceImage and bottomSheetOnline are set, since its
        // callback uses all of them.
        loadProducts();
        search.setHint("Search by name and description");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                // Each change goes straight to the current adapter's filter; the matching itself
                // is done by OnlineMenuListAdapter.
                adapter.getFilter().filter(cs.toString());
                // When user changed the Text

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        toolbar_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit stores synchronously, so the recreated activity starts with no cart;
                // recreate runs onDestroy, which unregisters cartReceiver.
                OnlineActivity.this.getSharedPreferences("MyPrefs", MODE_PRIVATE).edit().remove("BK").commit();
                LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(cartReceiver, new IntentFilter("custom-message"));

                recreate();
            }
        });

        // Registered before currency is read below; the note on cartReceiver explains why that
        // order holds.
        LocalBroadcastManager.getInstance(this).registerReceiver(cartReceiver, new IntentFilter("custom-message"));
        float totatPrice = 0.0F;
        HashMap<String, Product> map = loadCart("BK");
        // Sums count × offer price once at start; any non-null map shows the button, while a null
        // map leaves it hidden.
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
        currency = mPrefs.getString("currency", null);
        if (currency != null) {
            // Two parts keep the second, any other count keeps the first: "AB-x" gives "x",
            // "A-B-C" gives "A", and a value with no dash is kept whole.
            String[] currencySplit = currency.split("-");
            if (currencySplit.length == 2)
                currency = currencySplit[1];
            else
                currency = currencySplit[0];
        } else {
            // Without a saved currency the rs string resource supplies the prefix.
            currency = getResources().getString(R.string.rs);
        }

        // Sets the same title as earlier, but only when a society is saved.
        if (society != null) {
            title.setText(service.getServiceName());
        }

        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The summary screen receives the whole Service parcelable plus its WhatsApp and
                // mobile numbers as separate extras.
                Intent i = new Intent(getApplicationContext(), ProductSummaryListActivity.class);
                i.putExtra("service", service);
                i.putExtra("whatsApp", service.getWhatsAppNo());
                i.putExtra("mobileNo", service.getMobile());
                startActivity(i);
            }
        });

        // Shows the starting total with its prefix, for example currency "x" and a total of 25
        // give "x25.00".
        amountText.setText(currency + String.format("%.2f", totatPrice));

    }


    @Override
    public boolean onSupportNavigateUp() {

        // Returning true consumes the up action, so only the toast appears.
        Toast.makeText(getApplicationContext(), "Want to close this app", Toast.LENGTH_LONG).show();

        return true;
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from onCreate and detaches the listener from the same query
        // object, so no callback reaches the destroyed views.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cartReceiver);
        if (catalogueQuery != null && catalogueListener != null) {
            catalogueQuery.removeEventListener(catalogueListener);
        }
        super.onDestroy();
    }

    /**
     * Same reader as in KiranaOnlineActivity: the BK JSON becomes a map, and a missing key gives
     * null, which callers treat as an empty cart.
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

}
