/*
 * Tests a buyer's order list, the bill and cancellation against an in-memory Firebase. placeOrder
 * stores a two-tea order through OrderSaver, then advances the clock, because order numbers come
 * from the save time. The first test checks the active and history tabs, the bill's totals, the
 * cancel flow and lists that refresh. The second checks the sign-in redirect and that an order in
 * progress can neither be billed nor cancelled. The h2000dp qualifier gives a 2000dp-tall screen,
 * so the lists have room to lay out the rows that getChildAt reads.
 */
package com.telnovo.catalogue.myorder;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.read;
import static com.telnovo.catalogue.Screens.signIn;
import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.tap;
import static com.telnovo.catalogue.Screens.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.Confirm;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.online.Product;
import com.telnovo.catalogue.order.OrderStatusWriter;
import com.telnovo.catalogue.paytm.CartItem;
import com.telnovo.catalogue.paytm.OrderModel;
import com.telnovo.catalogue.paytm.OrderSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PlacedOrderListActivityTest {

    /** An order of two teas at 45, placed through OrderSaver as CashPaymentActivity places it. */
    public static String placeOrder(String user, String serviceId, String orderMode) {
        OrderModel order = new OrderModel();
        order.setUser(user);
        order.setServiceId(serviceId);
        order.setServiceName("Corner Shop");
        order.setOrderMode(orderMode);
        order.setBuyerName("Asha");
        order.setContactNumber("15550009999");
        order.setBuyerAddress("1 Main Street");
        order.setDeliveryOption("H");
        order.setDeliveryType("A");
        order.setPaymentMode("COD");
        Product tea = new Product();
        tea.setProductId("c1");
        tea.setName("Green Tea");
        tea.setOfferPrice("45");
        tea.setProductCount(2);
        CartItem item = new CartItem();
        item.setItem(tea);
        // The order holds 2 teas at 45, so its bill totals 90.00.
        String orderNo = new OrderSaver().saveOrder(order, Collections.singletonList(item));
        // The order number is the save time: let the clock move on before the next order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return orderNo;
    }

    private static RecyclerView tab(PlacedOrderListActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(item);
        idle();
        return activity.findViewById(R.id.note_recycler_view);
    }

    @Test
    public void myOrdersShowTheBillAndCancelAnOrder() {
        signIn("buyer@example.com");
        String mine = placeOrder("buyer@example.com", "S1", "O");
        placeOrder("other@example.com", "S1", "O");
        String closed = placeOrder("buyer@example.com", "S1", "O");
        // Moving this order to "C" puts it in the history tab as "Closed".
        new OrderStatusWriter().updateStatus(closed, "C");
        idle();

        // Opened from the home drawer's "My orders", with no extras.
        PlacedOrderListActivity orders = start(PlacedOrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlacedOrderListActivity.class));
        RecyclerView list = orders.findViewById(R.id.note_recycler_view);
        // The other user's order and the closed one are left out of the active tab.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Order No. " + mine, text(list.getChildAt(0), R.id.text_view_order_no));
        assertEquals("Pending for Acceptance", text(list.getChildAt(0), R.id.text_view_Desc));
        list = tab(orders, R.id.two);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Closed", text(list.getChildAt(0), R.id.text_view_Desc));

        list = tab(orders, R.id.one);
        tap(list, 0);
        OrderSummeryActivity bill = start(OrderSummeryActivity.class, shadowOf(orders).getNextStartedActivity());
        TableLayout table = bill.findViewById(R.id.table);
        // The tea line is row 1 of the three table rows.
        assertEquals(3, table.getChildCount());
        TableRow line = (TableRow) table.getChildAt(1);
        assertEquals("Green Tea", ((TextView) line.getChildAt(0)).getText().toString());
        // The line total is 2 × 45 = 90.00, which is also the bill amount in the title.
        assertEquals("90.00", ((TextView) line.getChildAt(4)).getText().toString());
        assertEquals("Bill Amount : Rs. 90.00", bill.getSupportActionBar().getTitle().toString());

        ((BottomNavigationView) bill.findViewById(R.id.navigation)).setSelectedItemId(R.id.two);
        Intent toCancel = shadowOf(bill).getNextStartedActivity();
        // The bill's cancel item passes only the order number to the cancel screen.
        assertEquals(mine, toCancel.getStringExtra("orderId"));
        CancelOrderActivity cancel = start(CancelOrderActivity.class, toCancel);
        cancel.findViewById(R.id.reason_other).performClick();
        // Choosing the "other" reason enables the free-text field.
        assertTrue(cancel.findViewById(R.id.cancel_reason).isEnabled());
        cancel.findViewById(R.id.sign_up_button).performClick();
        assertEquals("Please Enter Reason of cancellation ", ShadowToast.getTextOfLatestToast());
        // An empty reason is refused and nothing is started.
        assertNull(shadowOf(cancel).getNextStartedActivity());
        ((EditText) cancel.findViewById(R.id.cancel_reason)).setText("Found it cheaper");
        cancel.findViewById(R.id.sign_up_button).performClick();
        idle();
        assertEquals(Confirm.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        // Cancelling stores status "CN" together with the typed reason.
        assertEquals("CN", read("ORDER/" + mine + "/status").getValue());
        assertEquals("Found it cheaper", read("ORDER/" + mine + "/cancelReason").getValue());

        // The lists follow the change: nothing active, the cancelled order in the history.
        assertEquals(0, ((RecyclerView) orders.findViewById(R.id.note_recycler_view)).getAdapter().getItemCount());
        list = tab(orders, R.id.two);
        assertEquals(2, list.getAdapter().getItemCount());
        // The history now holds the closed and the cancelled order, and the cancelled one is
        // second.
        assertEquals("Cancel", text(list.getChildAt(1), R.id.text_view_Desc));
    }

    @Test
    public void myOrdersNeedSignInAndOnlyPendingOrdersCancel() {
        PlacedOrderListActivity orders = start(PlacedOrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlacedOrderListActivity.class));
        // Without sign-in the list sends the user to the single sign-on screen.
        assertEquals(LoginActivity_Single_Sign_in.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());

        String orderNo = placeOrder("buyer@example.com", "S1", "O");
        // Status "OP" marks the order as in process, which the two toasts below confirm.
        new OrderStatusWriter().updateStatus(orderNo, "OP");
        OrderModel order = read("ORDER/" + orderNo).getValue(OrderModel.class);
        OrderSummeryActivity bill = start(OrderSummeryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderSummeryActivity.class).putExtra("order", order));
        BottomNavigationView nav = bill.findViewById(R.id.navigation);
        nav.setSelectedItemId(R.id.one);
        assertEquals("You can download the bill Once Order is Completed  / out for delivery", ShadowToast.getTextOfLatestToast());
        nav.setSelectedItemId(R.id.two);
        assertEquals("Sorry your order is in process.", ShadowToast.getTextOfLatestToast());
        // Neither bottom bar item starts a screen while the order is in process.
        assertNull(shadowOf(bill).getNextStartedActivity());
    }
}
