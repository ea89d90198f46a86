/*
 * Shows one received order to its seller and walks it through its statuses. onCreate fills the
 * header from the order extra. showStatus then turns the current status into a label and stores
 * nextStatus, which the button's click handler reads. Accepting goes through date and time pickers
 * and OrderStatusWriter.markAccepted; every other step goes through updateStatus. After either
 * write, statusUpdated calls showStatus again with the new status, so the button moves on without
 * reloading the order. The order's item lines are loaded once from ORDER_DETAILS and shown as
 * text.
 */
package com.telnovo.catalogue.order;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.paytm.OrderItem;
import com.telnovo.catalogue.paytm.OrderModel;
import com.telnovo.catalogue.seller.Service;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The seller's view of one received order, from the extras "order", "service", "orderMode" and
 * "type". One button moves the order to its next status through OrderStatusWriter: P to A
 * (accepted), A to OP (preparing), OP to OD (out for delivery, online orders) or C (shop orders),
 * OD to D (delivered) and D to C (closed). It also shows the order's lines and the buyer's name,
 * contact and address. The getters are read by what each one holds, as in
 * dashboard/OrderListAdapter: getTaxAmount is the status, getTotalAmount and getDiscount the
 * delivery date and time.
 */
public class AccountOrderSummeryActivity extends BaseActivity {

    OrderModel order;
    Service service;
    String orderMode;
    String type;
    /**
     * showStatus sets it and the click handler reads it; null means there is no further step.
     */
    String nextStatus;
    /**
     * Must be assigned before the first showStatus call, which sets its text and visibility.
     */
    Button statusButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_order_summery_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Order Summary");

        Bundle extras = getIntent().getExtras();
        order = extras.getParcelable("order");
        service = extras.getParcelable("service");
        orderMode = extras.getString("orderMode");
        type = extras.getString("type");
        // The service must be present in the extras; here it only supplies the subtitle.
        getSupportActionBar().setSubtitle(service.getServiceName());

        ((TextView) findViewById(R.id.text_view_order_no)).setText("Order No. " + order.getOrderNumber());
        ((TextView) findViewById(R.id.text_view_order_date)).setText("Order Date : " + order.getSellerName() + " @ " + order.getSellerMobile());
        ((TextView) findViewById(R.id.text_view_contact_no)).setText(order.getContactNumber());
        ((TextView) findViewById(R.id.text_view_buyer)).setText(TextUtils.isEmpty(order.getBuyerAddress()) ? order.getBuyerName() : order.getBuyerName() + "\n" + order.getBuyerAddress());
        ((TextView) findViewById(R.id.text_view_order_amount)).setText(getString(R.string.rs) + " " + order.getPaymentStatus());
        ((TextView) findViewById(R.id.text_view_payment_mode)).setText(order.getPaymentMode());
        ((TextView) findViewById(R.id.text_view_delivery)).setText("Delivery : " + order.getTotalAmount() + " @ " + order.getDiscount());

        statusButton = findViewById(R.id.button_status);
        // The starting status is read from getTaxAmount.
        showStatus(order.getTaxAmount());
        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting needs a delivery date and time, so it cannot be written in one step
                // here.
                if ("A".equals(nextStatus)) {
                    askDeliveryDateAndTime();
                } else {
                    // The screen updates right after this call, without waiting for the database
                    // write to finish.
                    new OrderStatusWriter().updateStatus(order.getOrderNumber(), nextStatus);
                    statusUpdated(nextStatus);
                }
            }
        });

        // The order's lines, read from ORDER_DETAILS as myorder/OrderSummeryActivity reads them.
        FirebaseDatabase.getInstance().getReference("ORDER_DETAILS").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Collects the matching items as one block of text, one item per line.
                StringBuilder lines = new StringBuilder();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    OrderItem item = postSnapshot.getValue(OrderItem.class);
                    // The whole ORDER_DETAILS node is read once and filtered here by order ID,
                    // compared without regard to case.
                    if (item.getOrderId().equalsIgnoreCase(order.getOrderId())) {
                        // A prefix is joined with a hyphen and a unit follows after a space;
                        // prefix "V", name "Tea", unit "1kg", quantity 2 and price 120 give "V-Tea
                        // 1kg : 2 x 120".
                        String name = TextUtils.isEmpty(item.getProductPrefix()) ? item.getProductName() : item.getProductPrefix() + "-" + item.getProductName();
                        // The newline goes before every line but the first, so the text has no
                        // leading blank line.
                        lines.append(lines.length() == 0 ? "" : "\n").append(name).append(TextUtils.isEmpty(item.getUnit()) ? "" : " " + item.getUnit())
                                .append(" : ").append(item.getQuantity()).append(" x ").append(item.getPrice());
                    }
                }
                ((TextView) findViewById(R.id.text_view_items)).setText(lines);
            }

            // A cancelled read leaves the item list as the layout shows it.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /**
     * Accepting asks the seller for the expected delivery date, then the time, and stores both
     * with the accepted status.
     */
    private void askDeliveryDateAndTime() {
        // Starts at the current date and time, which the pickers show first.
        final Calendar delivery = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picker's month is zero-based, as Calendar's is, so it is passed on
                // unchanged.
                delivery.set(year, month, day);
                new TimePickerDialog(AccountOrderSummeryActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        // HOUR_OF_DAY takes the picker's 0 to 23 hour, so an hour of 15 stays in
                        // the afternoon.
                        delivery.set(Calendar.HOUR_OF_DAY, hour);
                        delivery.set(Calendar.MINUTE, minute);
                        // Stored as dd-MM-yyyy and as a 12-hour time with an AM/PM marker, so hour
                        // 15 and minute 5 become "03:05 PM". Locale.US keeps the digits and the
                        // marker the same whatever the device language.
                        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(delivery.getTime());
                        String time = new SimpleDateFormat("hh:mm aa", Locale.US).format(delivery.getTime());
                        new OrderStatusWriter().markAccepted(order.getOrderNumber(), date, time);
                        ((TextView) findViewById(R.id.text_view_delivery)).setText("Delivery : " + date + " @ " + time);
                        statusUpdated("A");
                    }
                }, delivery.get(Calendar.HOUR_OF_DAY), delivery.get(Calendar.MINUTE), false).show();
            }
        }, delivery.get(Calendar.YEAR), delivery.get(Calendar.MONTH), delivery.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Shared ending of every status change: a toast, then the label and button for the new status.
     */
    private void statusUpdated(String status) {
        Toast.makeText(getApplicationContext(), "Order status updated", Toast.LENGTH_SHORT).show();
        showStatus(status);
    }

    /**
     * Shows the status label and sets the button to the status that follows. A closed or unknown
     * status hides the button.
     */
    private void showStatus(String status) {
        String label;
        // Cleared first, so any status that matches no step leaves the button hidden.
        nextStatus = null;
        // equalsIgnoreCase also lets lower-case codes match.
        if ("P".equalsIgnoreCase(status)) {
            label = "Pending for Acceptance";
            nextStatus = "A";
            statusButton.setText("Accept Order");
        } else if ("A".equalsIgnoreCase(status)) {
            label = "Order Accepted";
            nextStatus = "OP";
            statusButton.setText("Start Preparing");
        } else if ("OP".equalsIgnoreCase(status)) {
            label = "Order Preparing";
            // Only orderMode "O" has a delivery step; every other mode, null included, goes
            // straight from preparing to closed.
            if ("O".equalsIgnoreCase(orderMode)) {
                nextStatus = "OD";
                statusButton.setText("Out for Delivery");
            } else {
                nextStatus = "C";
                statusButton.setText("Close Order");
            }
        } else if ("OD".equalsIgnoreCase(status)) {
            label = "Out for delivery";
            nextStatus = "D";
            statusButton.setText("Delivered");
        } else if ("D".equalsIgnoreCase(status)) {
            label = "Delivered";
            nextStatus = "C";
            statusButton.setText("Close Order");
        } else if ("C".equalsIgnoreCase(status)) {
            label = "Closed";
        } else {
            // String.valueOf shows an unknown code as it is, and a null status as "null".
            label = String.valueOf(status);
        }
        ((TextView) findViewById(R.id.text_view_status)).setText(label);
        // The button shows only while a next step exists, so closed and unknown orders cannot be
        // advanced here.
        statusButton.setVisibility(nextStatus == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as Back.
        onBackPressed();
        return true;
    }
}
