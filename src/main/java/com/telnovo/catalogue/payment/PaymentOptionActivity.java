/*
 * Turns the saved cart into a pending cash-on-delivery order draft for the signed-in user.
 * onCreate checks sign-in, rebuilds the cart from its JSON, totals it into payable and the summary
 * text, and leaves early when no product is counted. Two one-time database reads then fill in the
 * seller's name and player ID and the user's coupon in the background. The button handler reads
 * these fields when it builds the OrderModel, the AddressModel and the final summary. netPayable
 * is the one place where the coupon is subtracted, both for the shown total and for the summary.
 */
package com.telnovo.catalogue.payment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.address.AddressModel;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.coupon.CouponModel;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.online.Product;
import com.telnovo.catalogue.paytm.OrderModel;
import com.telnovo.catalogue.seller.Service;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Chooses how the cart in "BK" is delivered and paid: contact details, delivery option, cash on
 * delivery (the only way to pay), and an unused scratch coupon of the signed-in user if there is
 * one. "Place Order" starts CashPaymentActivity with the "order", "address", "summary",
 * "mobileNo" and "whatsApp" extras; that screen saves the order. Extras read: "whatsApp",
 * "mobileNo" (the shop's numbers) and "currency".
 */
public class PaymentOptionActivity extends BaseActivity {

    /**
     * The shop's WhatsApp and mobile numbers are only passed on to CashPaymentActivity.
     */
    String whatsAppNumber;
    String mobileNumber;
    /**
     * Falls back to the rs string resource when the caller sends no currency.
     */
    String currency;
    /**
     * Set from the cart products in the loop, then used as the SERVICE key and copied onto the
     * order.
     */
    String serviceId;
    /**
     * Both stay null until the SERVICE read returns, or for good if that service has no record.
     */
    String serviceName;
    String sellerPlayerId;
    String summary;
    /**
     * The cart total at offer prices; as a primitive it starts at 0 before the loop adds to it.
     */
    float payable;
    /**
     * Set at most once, by the coupon query; while it is null, netPayable returns payable
     * unchanged.
     */
    CouponModel coupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_option_activity);
        setupToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Payment Option");

        whatsAppNumber = getIntent().getStringExtra("whatsApp");
        mobileNumber = getIntent().getStringExtra("mobileNo");
        currency = getIntent().getStringExtra("currency");
        if (currency == null) {
            currency = getResources().getString(R.string.rs);
        }

        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Without a user there is no email for the coupon query or the order, so the screen hands
        // over to login and stops.
        if (user == null) {
            startActivity(new Intent(this, LoginActivity_Single_Sign_in.class));
            finish();
            return;
        }

        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        String json = prefs.getString("BK", null);
        // A missing "BK" value gives a null cart, which the loop skips, so the screen then goes to
        // EmptyCartActivity.
        HashMap<String, Product> cart = json == null ? null
                : new Gson().<HashMap<String, Product>>fromJson(json, new TypeToken<HashMap<String, Product>>() {
        }.getType());
        summary = "Your order summary:" + "\n";
        // count starts at 1 and numbers the summary lines, so it ends one above the number of
        // products counted.
        int count = 1;
        if (cart != null) {
            for (Map.Entry<String, Product> entry : cart.entrySet()) {
                Product product = entry.getValue();
                // Products with a count below 1 stay in the stored cart but add nothing to the
                // summary or the total.
                if (product.getProductCount() < 1) {
                    continue;
                }
                // serviceId ends up as the service of the last counted product in the map's
                // iteration order.
                serviceId = product.getServiceId();
                summary = summary + count + ". Product Name :" + product.getName() + " \nQty :" + product.getProductCount() + " \nAmount : As displayed on app" + "\n";
                // For example, two at "45.50" and one at "10" give 2 × 45.5 + 1 × 10 = 101.0,
                // shown below as 101.00.
                payable = payable + product.getProductCount() * Float.parseFloat(product.getOfferPrice());
                count++;
            }
        }
        // A count still at 1 means no product was counted.
        if (count == 1) {
            startActivity(new Intent(this, EmptyCartActivity.class));
            finish();
            return;
        }

        final TextView payableText = findViewById(R.id.txt_payable_amount);
        final EditText nameInput = findViewById(R.id.buyer_name);
        final EditText mobileInput = findViewById(R.id.buyer_mobile);
        final EditText addressInput = findViewById(R.id.buyer_address);
        final RadioGroup deliveryGroup = findViewById(R.id.delivery_group);
        final CheckBox couponCheck = findViewById(R.id.chk_coupon);
        Button placeOrderButton = findViewById(R.id.btn_place_order);
        // This first total leaves out any coupon, since no coupon is known yet.
        payableText.setText("Net Payable : " + currency + " " + String.format("%.2f", payable));
        // Hidden until the coupon query finds a usable coupon.
        couponCheck.setVisibility(View.GONE);
        couponCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Ticking or unticking the box recomputes the shown total through netPayable.
                payableText.setText("Net Payable : " + currency + " " + String.format("%.2f", netPayable(checked)));
            }
        });

        // This runs only after the empty-cart check, so at least one product has set serviceId.
        FirebaseDatabase.getInstance().getReference("SERVICE").child(serviceId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Service service = dataSnapshot.getValue(Service.class);
                if (service != null) {
                    serviceName = service.getServiceName();
                    sellerPlayerId = service.getPlayerId();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        // The first scratch coupon of this user that is not used yet ("E") is offered.
        FirebaseDatabase.getInstance().getReference("COUPON_MASTER").orderByChild("customerEmail").equalTo(user.getEmail()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    CouponModel couponModel = child.getValue(CouponModel.class);
                    // A coupon is taken when its status is not "E" and its amount is above 0; the
                    // loop stops at the first such coupon in the query's order.
                    if (couponModel != null && !"E".equalsIgnoreCase(couponModel.getStatus()) && couponModel.getCouponAmount() > 0) {
                        coupon = couponModel;
                        couponCheck.setText("Use my coupon of " + currency + " " + couponModel.getCouponAmount());
                        couponCheck.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        placeOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, getCheckedRadioButtonId returns -1, findViewById gives
                // null, and delivery defaults to "H".
                RadioButton delivery = findViewById(deliveryGroup.getCheckedRadioButtonId());
                // Each delivery radio button's tag holds its code; the summary below reads "T" as
                // take away, "P" as pickup and any other code as home delivery.
                String deliveryOption = delivery == null ? "H" : delivery.getTag().toString();
                // Name and mobile are always required, and the address only for home delivery. The
                // error appears on the mobile field whichever input is missing.
                if (TextUtils.isEmpty(nameInput.getText()) || TextUtils.isEmpty(mobileInput.getText())
                        || ("H".equals(deliveryOption) && TextUtils.isEmpty(addressInput.getText()))) {
                    mobileInput.setError("Enter your name, mobile number and, for home delivery, the address");
                    return;
                }
                OrderModel order = new OrderModel();
                order.setServiceId(serviceId);
                order.setServiceName(serviceName);
                order.setSellerPlayerId(sellerPlayerId);
                order.setUser(user.getEmail());
                order.setBuyerName(nameInput.getText().toString().trim());
                order.setContactNumber(mobileInput.getText().toString().trim());
                order.setBuyerAddress(addressInput.getText().toString().trim());
                // Orders built here are always online mode, pending and cash on delivery.
                order.setOrderMode("O");
                order.setStatus("P");
                order.setPaymentMode("COD");
                order.setDeliveryOption(deliveryOption);
                order.setDeliveryType("A");
                // The coupon is attached only if one was found and the box is ticked when the
                // button is pressed.
                if (coupon != null && couponCheck.isChecked()) {
                    order.setCouponId(coupon.getCouponId());
                    order.setCouponValue(String.valueOf(coupon.getCouponAmount()));
                }

                // The address record repeats the buyer details entered on this screen, together
                // with the user's email.
                AddressModel address = new AddressModel();
                address.setUserName(order.getBuyerName());
                address.setUserContactNo(order.getContactNumber());
                address.setUserAddress1(order.getBuyerAddress());
                address.setUserEmail(order.getUser());

                String orderSummary = summary + "Delivery : " + ("T".equals(deliveryOption) ? "Take Away" : "P".equals(deliveryOption) ? "Pickup" : "Home Delivery, " + order.getBuyerAddress())
                        + "\nName : " + order.getBuyerName() + "\nMobile : " + order.getContactNumber()
                        + "\nNet Payable : " + currency + " " + String.format(Locale.US, "%.2f", netPayable(couponCheck.isChecked())) + " (Cash on Delivery)";

                Intent intent = new Intent(getApplicationContext(), CashPaymentActivity.class);
                intent.putExtra("order", order);
                intent.putExtra("address", address);
                intent.putExtra("summary", orderSummary);
                intent.putExtra("mobileNo", mobileNumber);
                intent.putExtra("whatsApp", whatsAppNumber);
                startActivity(intent);
                // Finishing here means Back on the next screen does not return to this form.
                finish();
            }
        });
    }

    /** What the order stores: the cart, less the coupon when it is ticked, never below 0. */
    private float netPayable(boolean useCoupon) {
        // With payable 250, a coupon of 50 gives 200 and a coupon of 300 gives 0.
        return coupon != null && useCoupon ? Math.max(0, payable - coupon.getCouponAmount()) : payable;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as Back.
        onBackPressed();
        return true;
    }
}
