/*
 * Places a cash-on-delivery order from the cart saved in shared preferences as soon as the screen
 * opens, then shows the result. onCreate reads the order, summary and WhatsApp number from the
 * intent. It then either redraws a result kept in the saved state, or runs placeCartOrder.
 * placeCartOrder loads the cart, turns it into cartItems and hands off to placeCodOrder and
 * showOrderResult. A successful placement clears the saved cart, marks any coupon used, sends a
 * local broadcast and pushes a notice to the seller. A button sends the order summary by WhatsApp.
 */
package com.telnovo.catalogue.payment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import c.e.a.b.PushNotificationTask;

import com.google.firebase.auth.FirebaseAuth;
import com.wang.avi.AVLoadingIndicatorView;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.address.AddressModel;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.coupon.CouponStore;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.online.Product;
import com.telnovo.catalogue.paytm.CartItem;
import com.telnovo.catalogue.paytm.OrderModel;
import com.telnovo.catalogue.paytm.OrderSaver;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashPaymentActivity extends BaseActivity
           {
    TextView lblStatus;
    AVLoadingIndicatorView loader;
    ImageView iconStatus;
    TextView statusMessage;
    TextView responseTitle;
    TextView scratchCard;
    LinearLayout layoutOrderPlaced;
    /**
     * Taken from the "order" extra in onCreate. The intent must carry it, since placeCodOrder and
     * showOrderResult use it without a null check.
     */
    OrderModel order;
    String summary;
    String whatsAppNumber;
    /**
     * Null until saveOrder returns. Once set, it goes into the saved state, so a recreated screen
     * shows this number instead of ordering again.
     */
    String placedOrderNo;
    /**
     * Refilled from the saved cart by placeCartOrder. It is cleared first so a repeat call does
     * not double the items.
     */
    List<CartItem> cartItems = new ArrayList<>();

               private void placeCodOrder() {
        setStatusText(R.string.msg_preparing_order);

        OrderSaver os = new OrderSaver();
        order.setPaymentMode("COD");
        // The payment mode is set on order before saving, so the stored order is marked COD. The
        // result is then always reported as a success with the returned number.
        String orderNo = os.saveOrder(order, cartItems);
        placedOrderNo = orderNo;
        showOrderResult(true,orderNo);
    }

               /**
                * A NameNotFoundException from the package manager means the package is absent,
                * which becomes false.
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

               private void sendWhatsAppMessage(String whatsAppNumber) {
                   PackageManager packageManager = getPackageManager();
                   Intent i = new Intent(Intent.ACTION_VIEW);

                   try {

                       // For a number 15550001111 the phone part reads +15550001111. URLEncoder
                       // turns spaces in the summary into + and line breaks into %0A.
                       String url = "https://api.whatsapp.com/send?phone=" +"+"+whatsAppNumber+"&text=" + URLEncoder.encode(summary, "UTF-8");
                       // prefer regular WhatsApp, fall back to WhatsApp Business
                       if(isPackageInstalled("com.whatsapp")){
                           i.setPackage("com.whatsapp");

                       }else {
                           i.setPackage("com.whatsapp.w4b");

                       }

                       i.setData(Uri.parse(url));
                       // A null result, as when neither WhatsApp package is installed, skips the
                       // launch with no message.
                       if (i.resolveActivity(packageManager) != null) {

                           startActivity(i);

                       }
                   } catch (Exception e){
                       // Reached when building the link or the launch throws. The text says
                       // WhatsApp is missing whatever the cause.
                       Toast.makeText(getApplicationContext(),"Whats app not installed",Toast.LENGTH_SHORT).show();
                       e.printStackTrace();
                   }
               }

               private void clearCoupon(String couponId) {
        CouponStore couponStore = new CouponStore();
        // Called only after a successful placement, so only a placed order uses up the coupon.
        couponStore.markUsed(couponId);

    }
               private void setStatusText(int text) {
        lblStatus.setText(text);
    }

               private void placeCartOrder() {
        // Reads the cart stored under key BK. Only a missing key counts as empty: stored JSON of
        // {} yields an empty map, and the order goes ahead with no items.
        HashMap<String, Product> cartItemList = loadCartFromPrefs("BK");

        if(cartItemList == null) {
            Toast.makeText(this.getApplicationContext(),
                    "Your Cart is Empty", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this.getApplicationContext(), EmptyCartActivity.class);
            this.startActivity(intent);
            // The return skips placing any order after the empty-cart screen is opened.
            return;
        } else {
            cartItems.clear();
            // Each map value becomes one CartItem. The keys are dropped, and HashMap iteration
            // order sets the item order.
            for(Map.Entry<String, Product> entry : cartItemList.entrySet()) {
                CartItem item = new CartItem();
                item.setItem(entry.getValue());
                cartItems.add(item);
            }

        }
        placeCodOrder();

    }

               public HashMap<String, Product> loadCartFromPrefs(String prefsName) {
        HashMap<String, Product> foodCartItems = null;
        SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The null default makes an absent key return null rather than an empty map.
        String savedFoodCart = preferences.getString(prefsName, null);
        if(savedFoodCart != null) {
            Gson gson = new Gson();
            foodCartItems = gson.fromJson(savedFoodCart, new TypeToken<HashMap<String, Product>>(){}.getType());
        }
        return foodCartItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_pay_tm);
        ButterKnife.bind(this);
        setupToolbar();
        getSupportActionBar().setTitle(getString(R.string.order_placed));
        Bundle args = getIntent().getBundleExtra("Data");
        Bundle bundle = getIntent().getExtras();
        AddressModel address = bundle.getParcelable("address");
        order = bundle.getParcelable("order");
         summary=getIntent().getStringExtra("summary");
        String mobileNo=getIntent().getStringExtra("mobileNo");
        whatsAppNumber=getIntent().getStringExtra("whatsApp");
        // On recreation, such as after rotation, a stored order number means the order was already
        // saved. Only the result is redrawn, and no second order is placed.
        String restoredOrderNo = savedInstanceState != null ? savedInstanceState.getString("placedOrderNo") : null;
        if (restoredOrderNo != null) {
            placedOrderNo = restoredOrderNo;
            showRestoredResult(restoredOrderNo);
        } else {
            placeCartOrder();
        }

        // Sends the summary to the WhatsApp number from the intent each time the button is
        // pressed.
        scratchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWhatsAppMessage(whatsAppNumber);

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
         protected void onDestroy() {
             super.onDestroy();
         }

         @Override
         protected void onSaveInstanceState(Bundle outState) {
             super.onSaveInstanceState(outState);
             // Stored only once an order number exists. Before that, a recreated screen places the
             // order.
             if (placedOrderNo != null) {
                 outState.putString("placedOrderNo", placedOrderNo);
             }
         }

    /**
     * Same success display as showOrderResult, but without clearing the cart, using the coupon or
     * notifying anyone, since that ran the first time.
     */
    private void showRestoredResult(String orderNo) {
        loader.setVisibility(View.GONE);
        lblStatus.setVisibility(View.GONE);
        showPlacedOrder(orderNo);
        layoutOrderPlaced.setVisibility(View.VISIBLE);
    }

    private void showPlacedOrder(String orderNo) {
        iconStatus.setImageResource(R.drawable.ic_success);
        iconStatus.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.colorGreen));
        responseTitle.setText(R.string.thank_you);
        statusMessage.setText("Your order No. "
                + orderNo + " placed successfully!");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.home) {
            Intent intent = new Intent(this, CatalogueHomeActivity.class);
            this.startActivity(intent);
            finish();

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }



    private void showOrderResult(boolean success,String orderNo) {
        loader.setVisibility(View.GONE);
        lblStatus.setVisibility(View.GONE);
        if(success) {
            showPlacedOrder(orderNo);
            FirebaseAuth.getInstance();
            SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                       // the order is placed, so the saved cart is cleared

                       preferences.edit().remove("BK").commit();
            // The coupon is marked used only when the order carries a coupon id.
            if (order.getCouponId() != null) {
                clearCoupon(order.getCouponId());
            }

            // Local broadcast with action custom-message. Only receivers registered in this app
            // for that action get it.
            Intent intent = new Intent("custom-message");

                       androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

                       ArrayList<String> registrationIds=new ArrayList<>();
                       // The seller's player id is the single recipient, and the message text is
                       // fixed.
                       registrationIds.add(order.getSellerPlayerId());
                       ArrayList<String> contents=new ArrayList<>();
                       contents.add("You got new order");
                       PushNotificationTask pushNotificationTask=new PushNotificationTask();
                       pushNotificationTask.execute(registrationIds,contents);


        } else {
            iconStatus.setImageResource(R.drawable.active_dot);
            iconStatus.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.btn_remove_item));
            responseTitle.setText(R.string.order_failed);
            statusMessage.setText(R.string.msg_order_placed_failed);
        }
        // The result panel is shown on both paths, after the loader and status label are hidden.
        layoutOrderPlaced.setVisibility(View.VISIBLE);
    }
}
