/*
 * Tests checkout from PaymentOptionActivity through CashPaymentActivity: the sign-in and cart
 * gates, the contact checks, the coupon discount, the stored order and its lines, the push to the
 * seller and the WhatsApp summary. The cart is seeded as the Gson map under "BK" in preferences,
 * and fromSummary supplies the extras the summary screen passes on. The order is written when
 * CashPaymentActivity opens and is read back from "ORDER" and "ORDER_DETAILS". The first test also
 * turns the cash screen to show that recreating it places nothing twice.
 */
package com.telnovo.catalogue.payment;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.prefs;
import static com.telnovo.catalogue.Screens.read;
import static com.telnovo.catalogue.Screens.signIn;
import static com.telnovo.catalogue.Screens.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.Screens;
import com.telnovo.catalogue.coupon.CouponModel;
import com.telnovo.catalogue.coupon.CouponStore;
import com.telnovo.catalogue.home1.CatalogueHomeActivity;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.online.Product;
import com.telnovo.catalogue.paytm.OrderItem;
import com.telnovo.catalogue.paytm.OrderModel;
import com.telnovo.catalogue.seller.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PaymentOptionActivityTest {

    /** Two teas at 45 in the "BK" cart, as OnlineMenuListAdapter stores it. */
    private static void seedCart() {
        // One cart line of two teas at an offer price of 45 gives 2 x 45 = 90 before any coupon.
        Product tea = new Product();
        tea.setProductId("c1");
        tea.setServiceId("S1");
        tea.setName("Green Tea");
        tea.setActualPrice("60");
        tea.setOfferPrice("45");
        tea.setProductCount(2);
        HashMap<String, Product> cart = new HashMap<>();
        cart.put("c1", tea);
        // commit writes synchronously, so the activity started next finds the cart.
        prefs().edit().putString("BK", new Gson().toJson(cart)).commit();
    }

    private static Intent fromSummary() {
        return new Intent(RuntimeEnvironment.getApplication(), PaymentOptionActivity.class)
                .putExtra("whatsApp", "15550001111").putExtra("mobileNo", "15550002222").putExtra("currency", "₹");
    }

    /**
     * A push is counted only when one OneSignal log message holds "postNotification", "You got new
     * order" and the given text, which here is the seller's player ID.
     */
    private static boolean pushed(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneSignal")) {
            if (item.msg.contains("postNotification") && item.msg.contains("You got new order") && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void placesACashOrderWithACouponAndSendsTheSummary() throws Exception {
        signIn("buyer@example.com");
        seedCart();
        Service shop = new Service();
        shop.setServiceID("S1");
        shop.setServiceName("Corner Shop");
        // The player ID stored on the service is the device the new-order push must name.
        shop.setPlayerId("seller-device-1");
        FirebaseDatabase.getInstance().getReference("SERVICE").child("S1").setValue(shop);
        // A coupon of 20 for the signed-in buyer with status "A"; using it later sets its status
        // to "E".
        CouponModel coupon = new CouponModel();
        coupon.setCustomerEmail("buyer@example.com");
        coupon.setCouponAmount(20);
        coupon.setStatus("A");
        new CouponStore().saveCoupon(coupon, null);
        idle();

        PaymentOptionActivity options = start(PaymentOptionActivity.class, fromSummary());
        assertEquals("Net Payable : ₹ 90.00", ((TextView) options.findViewById(R.id.txt_payable_amount)).getText().toString());
        CheckBox useCoupon = options.findViewById(R.id.chk_coupon);
        assertEquals("Use my coupon of ₹ 20", useCoupon.getText().toString());
        useCoupon.setChecked(true);
        // Checking the coupon box lowers the payable from 90 to 90 - 20 = 70.
        assertEquals("Net Payable : ₹ 70.00", ((TextView) options.findViewById(R.id.txt_payable_amount)).getText().toString());
        ((EditText) options.findViewById(R.id.buyer_name)).setText("Asha");
        ((EditText) options.findViewById(R.id.buyer_mobile)).setText("15550009999");
        ((EditText) options.findViewById(R.id.buyer_address)).setText("1 Main Street");
        options.findViewById(R.id.btn_place_order).performClick();
        Intent toCash = shadowOf(options).getNextStartedActivity();
        assertEquals(CashPaymentActivity.class.getName(), toCash.getComponent().getClassName());

        // Registers an activity in the com.whatsapp package that accepts https VIEW intents, so
        // the summary intent checked below, which is aimed at that package, has a matching
        // activity.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(whatsApp);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("https");
        packages.addIntentFilterForActivity(whatsApp, view);

        // setup() runs the whole start-up lifecycle, and the controller is kept so the screen can
        // be recreated at the end.
        ActivityController<CashPaymentActivity> cashScreen = Robolectric.buildActivity(CashPaymentActivity.class, toCash).setup().visible();
        idle();
        CashPaymentActivity cash = cashScreen.get();
        // The first child of "ORDER" is taken, since this test places a single order, as the count
        // at its end confirms.
        OrderModel order = read("ORDER").getChildren().iterator().next().getValue(OrderModel.class);
        assertEquals("Your order No. " + order.getOrderNumber() + " placed successfully!",
                ((TextView) cash.findViewById(R.id.status_message)).getText().toString());
        assertEquals("P", order.getStatus());
        assertEquals("COD", order.getPaymentMode());
        assertEquals("buyer@example.com", order.getUser());
        assertEquals("S1", order.getServiceId());
        assertEquals("Corner Shop", order.getServiceName());
        // The stored amount is the coupon-reduced total.
        assertEquals("70.00", order.getOrderAmount());
        OrderItem line = read("ORDER_DETAILS").getChildren().iterator().next().getValue(OrderItem.class);
        assertEquals(order.getOrderId(), line.getOrderId());
        // Quantity and price are stored as strings.
        assertEquals("2", line.getQuantity());
        assertEquals("45", line.getPrice());
        // Placing the order empties the cart.
        assertNull(prefs().getString("BK", null));
        // The used coupon, found through the order's coupon ID, is now marked "E".
        assertEquals("E", read("COUPON_MASTER/" + order.getCouponId() + "/status").getValue());

        // The push to the seller's device (the stand-in logs what it would send).
        for (int i = 0; i < 100 && !pushed("seller-device-1"); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(ShadowLog.getLogsForTag("OneSignal").toString(), pushed("seller-device-1"));

        // This button starts the WhatsApp summary intent.
        cash.findViewById(R.id.btn_scratch_card).performClick();
        Intent summary = shadowOf(cash).getNextStartedActivity();
        assertEquals("com.whatsapp", summary.getPackage());
        // The phone comes from the "whatsApp" extra with a leading +, and the text is URL-encoded,
        // so spaces show as +.
        assertTrue(summary.getData().toString().startsWith("https://api.whatsapp.com/send?phone=+15550001111&text=Your+order+summary"));
        // Home delivery is the default option and includes the address in the summary.
        assertTrue(summary.getData().getQueryParameter("text").contains("Home Delivery, 1 Main Street"));
        assertTrue(summary.getData().getQueryParameter("text").contains("Net Payable : ₹ 70.00 (Cash on Delivery)"));

        // Turned, the screen still shows the placed order, not the emptied cart.
        cash = cashScreen.recreate().get();
        idle();
        assertEquals("Your order No. " + order.getOrderNumber() + " placed successfully!",
                ((TextView) cash.findViewById(R.id.status_message)).getText().toString());
        // The recreated screen starts nothing new, and the store still holds one order.
        assertNull(shadowOf(cash).getNextStartedActivity());
        assertEquals(1, Screens.readAll("ORDER").size());
    }

    @Test
    public void checkoutNeedsSignInACartAndContactDetails() {
        // Without a signed-in user, the payment screen sends the buyer to sign in.
        PaymentOptionActivity options = start(PaymentOptionActivity.class, fromSummary());
        assertEquals(LoginActivity_Single_Sign_in.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());

        signIn("buyer@example.com");
        options = start(PaymentOptionActivity.class, fromSummary());
        // Signed in but with no "BK" cart, it opens the empty-cart screen.
        Intent empty = shadowOf(options).getNextStartedActivity();
        assertEquals(EmptyCartActivity.class.getName(), empty.getComponent().getClassName());
        EmptyCartActivity emptyCart = start(EmptyCartActivity.class, empty);
        // The empty-cart screen's button leads back to the catalogue home.
        emptyCart.findViewById(R.id.login).performClick();
        assertEquals(CatalogueHomeActivity.class.getName(), shadowOf(emptyCart).getNextStartedActivity().getComponent().getClassName());

        seedCart();
        options = start(PaymentOptionActivity.class, fromSummary());
        ((EditText) options.findViewById(R.id.buyer_name)).setText("Asha");
        // With the mobile number missing, nothing starts and the mobile field shows an error.
        options.findViewById(R.id.btn_place_order).performClick();
        assertNull(shadowOf(options).getNextStartedActivity());
        assertNotNull(((EditText) options.findViewById(R.id.buyer_mobile)).getError());
        // Take away needs no address.
        ((EditText) options.findViewById(R.id.buyer_mobile)).setText("15550009999");
        // Choosing take away lets the order go ahead without an address and records delivery
        // option "T".
        options.findViewById(R.id.radio_take_away).performClick();
        options.findViewById(R.id.btn_place_order).performClick();
        Intent toCash = shadowOf(options).getNextStartedActivity();
        assertEquals("T", ((OrderModel) toCash.getParcelableExtra("order")).getDeliveryOption());

        // Reached again after the cart was emptied: no order, the empty-cart screen instead.
        prefs().edit().remove("BK").commit();
        CashPaymentActivity cash = start(CashPaymentActivity.class, toCash);
        assertEquals("Your Cart is Empty", ShadowToast.getTextOfLatestToast());
        assertEquals(EmptyCartActivity.class.getName(), shadowOf(cash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(read("ORDER").exists());
    }
}
