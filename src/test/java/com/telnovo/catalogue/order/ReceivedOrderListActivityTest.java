/*
 * Tests the seller's order board, ReceivedOrderListActivity, and the order detail screen,
 * AccountOrderSummeryActivity. Orders come from placeOrder in PlacedOrderListActivityTest, given a
 * buyer, a service and an order mode ("O" or "S" here). Their status then moves either through the
 * detail screen's button or directly through OrderStatusWriter. Each step is checked in the stored
 * "ORDER/<number>/status" value and in the board's list, which is read again after every change to
 * show it follows the store. The bottom navigation switches the board between status tabs.
 */
package com.telnovo.catalogue.order;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.read;
import static com.telnovo.catalogue.Screens.signIn;
import static com.telnovo.catalogue.Screens.start;
import static com.telnovo.catalogue.Screens.tap;
import static com.telnovo.catalogue.Screens.text;

import static com.telnovo.catalogue.myorder.PlacedOrderListActivityTest.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.myorder.PlacedOrderListActivity;
import com.telnovo.catalogue.paytm.OrderModel;
import com.telnovo.catalogue.seller.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReceivedOrderListActivityTest {

    /** As the dashboard's OrderStatusFragment opens the list of one status and order mode. */
    private static ReceivedOrderListActivity board(String orderStatus, String orderMode) {
        // Opens the board as the dashboard does, for service S1 with the status and mode extras
        // given.
        Service service = new Service();
        service.setServiceID("S1");
        service.setServiceName("Corner Shop");
        return start(ReceivedOrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReceivedOrderListActivity.class)
                .putExtra("service", service).putExtra("orderStatus", orderStatus).putExtra("orderMode", orderMode));
    }

    private static RecyclerView list(ReceivedOrderListActivity board) {
        return board.findViewById(R.id.note_recycler_view);
    }

    @Test
    public void sellerTakesAnOnlineOrderFromNewToClosed() {
        // The buyer is signed in; the history screen opened at the end of this test shows this
        // buyer's order.
        signIn("buyer@example.com");
        // Only this order is both for S1 and online. The next two differ in mode or in service, so
        // the P/O board lists one row.
        String orderNo = placeOrder("buyer@example.com", "S1", "O");
        placeOrder("buyer@example.com", "S1", "S");
        placeOrder("buyer@example.com", "S2", "O");

        ReceivedOrderListActivity board = board("P", "O");
        assertEquals(1, list(board).getAdapter().getItemCount());
        View row = list(board).getChildAt(0);
        assertEquals("Order No. " + orderNo, text(row, R.id.text_view_order_no));
        assertEquals("Pending for Acceptance", text(row, R.id.text_view_Desc));
        assertEquals("₹ 90.00", text(row, R.id.text_view_order_amount));

        // Tapping the row opens the detail screen and passes on the order mode.
        tap(list(board), 0);
        Intent toDetail = shadowOf(board).getNextStartedActivity();
        assertEquals("O", toDetail.getStringExtra("orderMode"));
        AccountOrderSummeryActivity detail = start(AccountOrderSummeryActivity.class, toDetail);
        // What to send and where.
        assertEquals("Asha\n1 Main Street", text(detail, R.id.text_view_buyer));
        assertEquals("15550009999", text(detail, R.id.text_view_contact_no));
        assertEquals("Green Tea : 2 x 45", text(detail, R.id.text_view_items));
        Button next = detail.findViewById(R.id.button_status);
        // Each pair holds the button label expected before the click and the status code stored
        // after it, in the order the online flow walks.
        String[][] steps = {{"Accept Order", "A"}, {"Start Preparing", "OP"}, {"Out for Delivery", "OD"},
                {"Delivered", "D"}, {"Close Order", "C"}};
        for (String[] step : steps) {
            assertEquals(step[0], next.getText().toString());
            next.performClick();
            // Only accepting opens the date and time pickers; the other steps save on the click
            // alone.
            if ("A".equals(step[1])) {
                // Accepting asks for the expected delivery date, then the time.
                DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
                // updateDate takes a zero-based month, so Calendar.DECEMBER shows as 12 in the
                // delivery text.
                date.updateDate(2026, Calendar.DECEMBER, 16);
                date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                idle();
                TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
                // A 24-hour time of 10:30 is shown as 10:30 AM.
                time.updateTime(10, 30);
                time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                idle();
                assertEquals("Delivery : 16-12-2026 @ 10:30 AM", text(detail, R.id.text_view_delivery));
            }
            idle();
            // After each click the stored status equals that step's code.
            assertEquals(step[1], read("ORDER/" + orderNo + "/status").getValue());
        }
        // Once the order is closed there is no next step, so the button is hidden.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals("Closed", text(detail.getWindow().getDecorView(), R.id.text_view_status));
        OrderModel order = read("ORDER/" + orderNo).getValue(OrderModel.class);
        // Accepting, preparing and delivering each stored a time on the order.
        assertNotNull(order.getAcceptedTime());
        assertNotNull(order.getPreparingTime());
        assertNotNull(order.getDeliveredTime());

        // The seller's board: gone from New, listed under Closed.
        assertEquals(0, list(board).getAdapter().getItemCount());
        ((BottomNavigationView) board.findViewById(R.id.navigation)).setSelectedItemId(R.id.five);
        idle();
        // R.id.five is the tab that lists closed orders.
        assertEquals("Closed", text(list(board).getChildAt(0), R.id.text_view_Desc));

        // The buyer's history shows the order closed, with its accepted and delivered times.
        PlacedOrderListActivity mine = start(PlacedOrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlacedOrderListActivity.class));
        ((BottomNavigationView) mine.findViewById(R.id.navigation)).setSelectedItemId(R.id.two);
        idle();
        View closed = ((RecyclerView) mine.findViewById(R.id.note_recycler_view)).getChildAt(0);
        assertEquals("Closed", text(closed, R.id.text_view_Desc));
        // The buyer's row shows the same time strings that are stored on the order.
        assertEquals(order.getAcceptedTime(), text(closed, R.id.text_view_accepted_time));
        assertEquals(order.getDeliveredTime(), text(closed, R.id.text_view_delivered_time));
        assertEquals("Delivery : 16-12-2026 @ 10:30 AM", text(closed, R.id.text_view_delivery_time));
    }

    @Test
    public void tabsPickTheStatusAndShopOrdersCloseAfterPreparing() {
        // Both orders are shop-mode ("S"). One is accepted and the other moved to "OP" directly
        // through OrderStatusWriter.
        String accepted = placeOrder("buyer@example.com", "S1", "S");
        new OrderStatusWriter().markAccepted(accepted, "16-12-2026", "10:00 AM");
        String preparing = placeOrder("buyer@example.com", "S1", "S");
        new OrderStatusWriter().updateStatus(preparing, "OP");
        idle();

        // New lists accepted orders too; In-Process lists only those being prepared.
        ReceivedOrderListActivity board = board("P", "S");
        // The New tab lists the accepted order but not the one being prepared.
        assertEquals(1, list(board).getAdapter().getItemCount());
        assertEquals("Order Accepted", text(list(board).getChildAt(0), R.id.text_view_Desc));
        ((BottomNavigationView) board.findViewById(R.id.navigation)).setSelectedItemId(R.id.two);
        idle();
        // R.id.two is the in-process tab, which lists only the "OP" order.
        assertEquals(1, list(board).getAdapter().getItemCount());
        assertEquals("Order No. " + preparing, text(list(board).getChildAt(0), R.id.text_view_order_no));

        tap(list(board), 0);
        AccountOrderSummeryActivity detail = start(AccountOrderSummeryActivity.class, shadowOf(board).getNextStartedActivity());
        Button next = detail.findViewById(R.id.button_status);
        // For a shop order, the step after preparing is closing, skipping the delivery steps of
        // the online flow.
        assertEquals("Close Order", next.getText().toString());
        next.performClick();
        idle();
        assertEquals("C", read("ORDER/" + preparing + "/status").getValue());
        // Closing removes the order from the in-process tab at once.
        assertEquals(0, list(board).getAdapter().getItemCount());
    }
}
