/*
 * Builds a checkout summary from the cart map saved as JSON in shared preferences. In one pass
 * over the map, onCreate collects the products, writes a numbered text summary and totals
 * quantity, offer value and full-price value. These totals fill the bottom sheet labels with the
 * currency string resource. Rows with a positive count go to a ProductAdapter. The payment button
 * opens the payment screen with only the two contact numbers taken from the launching intent.
 */
package com.telnovo.catalogue.checkout;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.online.Product;
import com.telnovo.catalogue.payment.PaymentOptionActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSummaryListActivity_02042021 extends AppCompatActivity {

    private Activity activity;
    String whatsAppNumber;
    String mobileNumber;
    /**
     * This text is rebuilt on each onCreate. It numbers products from 1 and gives name and
     * quantity, but no prices.
     */
    String summaryText;
    RecyclerView recyclerView;

    LinearLayout layoutBottomSheet;


    // the data to show

    TextView itemCountText;
    TextView savingAmountText;
    TextView payableAmountText;
    Button paymentButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) findViewById(R.id.message123);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Product Summary");
        activity = this;
        // Binding must run after setContentView and before recyclerView and layoutBottomSheet are
        // touched, since ButterKnife assigns both here.
        ButterKnife.bind(this);
        FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        List<Product> items = new ArrayList<>();
         whatsAppNumber = getIntent().getStringExtra("whatsApp");
         mobileNumber = getIntent().getStringExtra("mobileNo");

        // Throws if the bound view is not a bottom sheet child of a CoordinatorLayout.
        BottomSheetBehavior.from(layoutBottomSheet);

        LinearLayout linearLayoutBottomSheet = (LinearLayout) findViewById(R.id.bottom_sheet_summary);

        itemCountText = (TextView) linearLayoutBottomSheet.findViewById(R.id.txt_item_count);
        savingAmountText = (TextView) linearLayoutBottomSheet.findViewById(R.id.txt_saving_amount);
        payableAmountText = (TextView) linearLayoutBottomSheet.findViewById(R.id.txt_payable_amount);
        paymentButton = linearLayoutBottomSheet.findViewById(R.id.btn_payment);

        // null means nothing was saved under "BK" yet; an empty map keeps the loop and totals
        // valid at zero.
        HashMap<String, Product> cartMap = loadCart("BK");
        if (cartMap == null) {
            cartMap = new HashMap<>();
        }

        summaryText = "Your order summary:"+"\n";
        int itemCount=0;
        float finalAmmount = 0;
        float ammount = 0;
        int count = 1;
        // Both prices must parse as floats or onCreate throws. For example, a product with count
        // 3, offer "20" and actual "25" adds 3 to the item count, 60 to the payable and 75 to the
        // full value, so the saving grows by 15.
        for (Map.Entry<String, Product> entry : cartMap.entrySet()) {
            System.out.println("KeyKeyKeyKeyKeyKeyKey = " + entry.getKey() + ", Value = " + entry.getValue());
            items.add(entry.getValue());
            summaryText = summaryText+count+". Product Name :"+entry.getValue().getName()+" \nQty :"+entry.getValue().getProductCount()+" \nAmount : As displayed on app"+"\n";
            itemCount=itemCount+entry.getValue().getProductCount();
            finalAmmount = finalAmmount +(entry.getValue().getProductCount() * Float.parseFloat(entry.getValue().getOfferPrice()));
            ammount = ammount + (entry.getValue().getProductCount() * Float.parseFloat(entry.getValue().getActualPrice()));
            count =count+1;

        }
        itemCountText.setText("Item Count" + ": " +String.valueOf(itemCount));
        // The currency here is always the string resource; product notes play no part in these
        // labels.
        savingAmountText.setText("Your Saving" + " : " + getResources().getString(R.string.rs) + " " + String.format("%.2f", (ammount-finalAmmount)));
        payableAmountText.setText("Net Payable" + " : " + getResources().getString(R.string.rs) + " " + String.format("%.2f", (finalAmmount)));


        // Zero-count products still pass through the totals, where they add nothing, but they get
        // no row.
        List<Product> filterItems = new ArrayList<>();
        for(int i=0;i< items.size();i++){
            if(items.get(i).getProductCount()>0){
                filterItems.add(items.get(i));
            }
        }
        ProductAdapter adapter = new ProductAdapter( filterItems, activity);
        recyclerView.setAdapter(adapter);

        // The click reads the fields when tapped, so values set in onCreate are what get sent.
        paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent paymentIntent = new Intent(getApplicationContext(), PaymentOptionActivity.class);
                paymentIntent.putExtra("whatsApp",whatsAppNumber);
                paymentIntent.putExtra("mobileNo",mobileNumber);
                startActivity(paymentIntent);
            }
        });




    }


    /**
     * Loads the product map saved under key. When the key is absent, Gson gets null and returns
     * null, so callers must check. Invalid JSON throws.
     */
    public HashMap<String, Product> loadCart(String key) {
        SharedPreferences mPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mPrefs.getString(key, null);
        Type type = new TypeToken<HashMap<String, Product>>() {
        }.getType();
        HashMap<String, Product> obj = gson.fromJson(json, type);
        return obj;
    }


    /**
     * Returning true allows the options menu to show, although no items are added.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();
        return true;
    }


}
