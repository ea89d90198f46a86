package com.telnovo.catalogue.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.paytm.OrderModel;
import com.telnovo.catalogue.seller.Service;

/**
 * The seller's view of one received order, from the extras "order", "service", "orderMode" and
 * "type". One button moves the order to its next status through OrderStatusWriter: P to A
 * (accepted), A to OP (preparing), OP to OD (out for delivery, online orders) or C (shop orders),
 * OD to D (delivered) and D to C (closed). The getters are read by what each one holds, as in
 * dashboard/OrderListAdapter: getTaxAmount is the status, getTotalAmount and getDiscount the
 * delivery date and time.
 */
public class AccountOrderSummeryActivity extends BaseActivity {

    OrderModel order;
    Service service;
    String orderMode;
    String type;
    String nextStatus;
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
        getSupportActionBar().setSubtitle(service.getServiceName());

        ((TextView) findViewById(R.id.text_view_order_no)).setText("Order No. " + order.getOrderNumber());
        ((TextView) findViewById(R.id.text_view_order_date)).setText("Order Date : " + order.getSellerName() + " @ " + order.getSellerMobile());
        ((TextView) findViewById(R.id.text_view_contact_no)).setText(order.getContactNumber());
        ((TextView) findViewById(R.id.text_view_order_amount)).setText(getString(R.string.rs) + " " + order.getPaymentStatus());
        ((TextView) findViewById(R.id.text_view_payment_mode)).setText(order.getPaymentMode());
        ((TextView) findViewById(R.id.text_view_delivery)).setText("Delivery : " + order.getTotalAmount() + " @ " + order.getDiscount());

        statusButton = findViewById(R.id.button_status);
        showStatus(order.getTaxAmount());
        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderStatusWriter orderStatusWriter = new OrderStatusWriter();
                if ("A".equals(nextStatus)) {
                    orderStatusWriter.markAccepted(order.getOrderNumber(), order.getTotalAmount(), order.getDiscount());
                } else {
                    orderStatusWriter.updateStatus(order.getOrderNumber(), nextStatus);
                }
                Toast.makeText(getApplicationContext(), "Order status updated", Toast.LENGTH_SHORT).show();
                showStatus(nextStatus);
            }
        });
    }

    /**
     * Shows the status label and sets the button to the status that follows. A closed or unknown
     * status hides the button.
     */
    private void showStatus(String status) {
        String label;
        nextStatus = null;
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
            label = String.valueOf(status);
        }
        ((TextView) findViewById(R.id.text_view_status)).setText(label);
        statusButton.setVisibility(nextStatus == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
