/*
 * Shows the bill for one order, passed in as a parcelable "order" extra, as a table of its line
 * items with an optional delivery-charge row and a total. onCreate attaches a listener to the
 * whole ORDER_DETAILS node; each snapshot keeps only items whose order ID matches, clears the
 * table and rebuilds it through addTableHeader, addItemRows and addTotalRow in that order.
 * addItemRows also puts the grand total in the toolbar title. The bottom navigation offers
 * cancelling the order, allowed only for certain status codes, and downloading the bill through
 * the system DownloadManager, and onDestroy detaches the listener.
 */
package com.telnovo.catalogue.myorder;

import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.paytm.OrderItem;
import com.telnovo.catalogue.paytm.OrderModel;

import java.util.ArrayList;
import java.util.List;

public class OrderSummeryActivity extends BaseActivity implements View.OnClickListener{
    OrderModel order;
    /**
     * Kept so onDestroy can detach the listener from the same reference that addValueEventListener
     * registered it on.
     */
    private DatabaseReference mOrderDetailsRef;
    private ValueEventListener mOrderDetailsListener;

    /**
     * Returns a new params object on each call, because each view needs its own; setMargins takes
     * pixels in left, top, right, bottom order, so this leaves 2 pixels on the left and bottom.
     */
    private TableRow.LayoutParams createRowParams() {
        // these layout parameters will be used on each row of our table
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        // with a little margin
        rowParams.setMargins(2, 0, 0, 2);
        return rowParams;
    }

    private TableLayout.LayoutParams createTableParams() {
        return new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Creates one table cell; type is a Typeface style, so 0 is normal and 1 is bold, and id goes
     * straight to setId. Every cell gets this activity as its click listener.
     */
    private TextView createCell(int id, String value, int color, int type, int bgColor) {
        TextView cell = new TextView(this);
        cell.setId(id);
        cell.setText(value);
        cell.setTextColor(color);
        cell.setPadding(10, 10, 10, 10);
        cell.setTypeface(Typeface.DEFAULT, type);
        cell.setBackgroundColor(bgColor);
        cell.setLayoutParams(createRowParams());
        cell.setOnClickListener(this);
        return cell;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_summary);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getIntent().getStringExtra("serviceId");
        getIntent().getStringExtra("shopName");
        // The extras must hold an "order", since the subtitle and every later step read it: with
        // no extras getExtras returns null and this line throws, and with no "order" key the next
        // line throws.
        order = getIntent().getExtras().getParcelable("order");
        // Shown only until the first snapshot arrives, when addItemRows replaces it with the bill
        // amount.
        getSupportActionBar().setTitle("Bill Summery");
        getSupportActionBar().setSubtitle("Order No. " + order.getOrderNumber());
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        Menu menu = navigation.getMenu();
        // The two generic menu items are relabelled here; the listener below tells them apart by
        // id one and two, not by title.
        MenuItem _one = menu.findItem(R.id.one);
        _one.setIcon(R.drawable.ic_file_download_black_24dp);
        _one.setTitle("Bill Download");
        MenuItem _two = menu.findItem(R.id.two);
        _two.setIcon(R.drawable.ic_close_black_24dp);
        _two.setTitle("Cancel Order");

        FirebaseDatabase mFirebaseInstance = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseDatabase = mFirebaseInstance.getReference("ORDER_DETAILS");
        final List<OrderItem> orderList = new ArrayList<>();
        mOrderDetailsRef = mFirebaseDatabase;
        // addValueEventListener fires once with the current data and again on every later change
        // anywhere under ORDER_DETAILS, so the table is rebuilt each time.
        mOrderDetailsListener = mFirebaseDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first keeps items from an earlier snapshot from appearing again and
                // being counted twice in the total.
                orderList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    OrderItem contact = postSnapshot.getValue(OrderItem.class);
                    // Matching ignores case; a child whose order ID is null throws
                    // NullPointerException on this call.
                    if (contact.getOrderId().equalsIgnoreCase(order.getOrderId())) {
                        orderList.add(contact);
                    }
                }
                // The header must be added before the item rows because table rows are appended in
                // call order. Each snapshot rebuilds the table from empty.
                ((TableLayout) findViewById(R.id.table)).removeAllViews();
                addTableHeader();
                addItemRows(orderList);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
            }
        });

    }


    @Override
    protected void onDestroy() {
        // The null checks cover an activity destroyed before onCreate assigned both fields.
        if (mOrderDetailsRef != null && mOrderDetailsListener != null) {
            mOrderDetailsRef.removeEventListener(mOrderDetailsListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Header cells use style 1, which is bold, in white on blue. The row is appended at the end of
     * the table, so callers must clear the table first.
     */
    public void addTableHeader() {
        TableLayout table = (TableLayout) findViewById(R.id.table);
        TableRow row = new TableRow(this);
        row.setLayoutParams(createRowParams());
        row.addView(createCell(0, "Product Name", Color.WHITE, 1, Color.BLUE));
        row.addView(createCell(0, "Unit", Color.WHITE, 1, Color.BLUE));
        row.addView(createCell(0, "Price", Color.WHITE, 1, Color.BLUE));
        row.addView(createCell(0, "Qty", Color.WHITE, 1, Color.BLUE));
        row.addView(createCell(0, "Amount", Color.WHITE, 1, Color.BLUE));
        table.addView(row, createTableParams());
    }

    /**
     * Adds one bold row with the label in the first column and the total, formatted to two
     * decimals, in the fifth; the three empty cells keep the columns aligned with the header.
     */
    public void addTotalRow(Float price) {
        TableLayout table = (TableLayout) findViewById(R.id.table);
        TableRow row = new TableRow(this);
        row.setLayoutParams(createRowParams());
        row.addView(createCell(0, "Total Amount", Color.WHITE, Typeface.BOLD, Color.BLUE));
        row.addView(createCell(0, "", Color.WHITE, Typeface.BOLD, Color.BLUE));
        row.addView(createCell(0, "", Color.WHITE, Typeface.BOLD, Color.BLUE));
        row.addView(createCell(0, "", Color.WHITE, Typeface.BOLD, Color.BLUE));
        row.addView(createCell(0, String.format("%.2f", price), Color.WHITE, Typeface.BOLD, Color.BLUE));
        table.addView(row, createTableParams());
    }

    /**
     * Each line amount is price times quantity, both parsed from strings: price "12.50" and
     * quantity "3" give 37.50, shown as "37.50" and added to the running total. A non-numeric
     * price or quantity makes parseFloat or parseInt throw NumberFormatException, which stops the
     * rebuild partway.
     */
    public void addItemRows(List<OrderItem> orderList) {
        int size = orderList.size();
        Float price = Float.valueOf(0);
        TableLayout table = (TableLayout) findViewById(R.id.table);
        for (int i = 0; i < orderList.size(); i++) {
            TableRow row = new TableRow(this);
            row.setLayoutParams(createRowParams());
            String unitName = orderList.get(i).getProductName();
            // With a prefix, the first column reads prefix-name, for example "Pack-Rice"; an empty
            // or null prefix shows the name alone.
            if (!TextUtils.isEmpty(orderList.get(i).getProductPrefix())) {
                unitName = orderList.get(i).getProductPrefix() + "-" + orderList.get(i).getProductName();
            }
            row.addView(createCell(i + 1, unitName, Color.WHITE, Typeface.NORMAL, ContextCompat.getColor(this, R.color.com_facebook_blue)));
            row.addView(createCell(i + size, orderList.get(i).getUnit(), Color.WHITE, Typeface.NORMAL, ContextCompat.getColor(this, R.color.com_facebook_blue)));
            row.addView(createCell(i + size, orderList.get(i).getPrice(), Color.WHITE, Typeface.NORMAL, ContextCompat.getColor(this, R.color.com_facebook_blue)));
            row.addView(createCell(i + size, orderList.get(i).getQuantity(), Color.WHITE, Typeface.NORMAL, ContextCompat.getColor(this, R.color.com_facebook_blue)));
            row.addView(createCell(i + size, String.format("%.2f", Float.parseFloat(orderList.get(i).getPrice()) * Integer.parseInt(orderList.get(i).getQuantity())), Color.WHITE, Typeface.NORMAL, ContextCompat.getColor(this, R.color.com_facebook_blue)));
            price = price + (Float.parseFloat(orderList.get(i).getPrice()) * Integer.parseInt(orderList.get(i).getQuantity()));
            table.addView(row, createTableParams());
        }
        // A non-empty getCouponAmount adds a Delivery Charges row and is added to the total: items
        // summing to 37.50 with "5" here give a total of 42.50. A value that is not a number
        // throws on parseFloat.
        if (!TextUtils.isEmpty(order.getCouponAmount())) {
            TableLayout table1 = (TableLayout) findViewById(R.id.table);
            TableRow row1 = new TableRow(this);
            row1.setLayoutParams(createRowParams());
            row1.addView(createCell(0, "Delivery Charges", Color.CYAN, 0, ContextCompat.getColor(this, R.color.com_facebook_blue)));
            row1.addView(createCell(0, "", Color.WHITE, 0, ContextCompat.getColor(this, R.color.com_facebook_blue)));
            row1.addView(createCell(0, "", Color.WHITE, 0, ContextCompat.getColor(this, R.color.com_facebook_blue)));
            row1.addView(createCell(0, "", Color.WHITE, 0, ContextCompat.getColor(this, R.color.com_facebook_blue)));
            row1.addView(createCell(0, String.format("%.2f", Float.parseFloat(order.getCouponAmount())), Color.WHITE, 0, ContextCompat.getColor(this, R.color.com_facebook_blue)));
            table1.addView(row1, createTableParams());
            price = price + Float.parseFloat(order.getCouponAmount());
        }
        addTotalRow(price);
        // The same total is also passed to setTitle, formatted as "Bill Amount : Rs. 57.50".
        getSupportActionBar().setTitle(String.format("Bill Amount : Rs. %.2f", price));
    }

    /**
     * Handles the two bottom items: two may open CancelOrderActivity and one may download the
     * bill. Both return true so the tap is consumed; other ids return false.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {


            switch (item.getItemId()) {
                case R.id.two:
                    // Cancelling is offered only while getTaxAmount returns "P" or "A" in any
                    // case, and the order ID and that status go along as extras. Any other code,
                    // null included, gets a toast instead.
                    if("P".equalsIgnoreCase(order.getTaxAmount()) || "A".equalsIgnoreCase(order.getTaxAmount())){
                        Intent intent = new Intent(getApplicationContext(), CancelOrderActivity.class);
                        intent.putExtra("orderId", order.getOrderId());
                        intent.putExtra("status", order.getTaxAmount());
                        startActivity(intent);
                    }else {
                        Toast.makeText(getApplicationContext(), "Sorry your order is in process.", Toast.LENGTH_LONG).show();
                    }
                    return true;
                case R.id.one:
                    // getSlotDate supplies the URI that is downloaded; while it is empty or null,
                    // only a toast explains that the bill is not yet available.
                    if(TextUtils.isEmpty(order.getSlotDate())) {
                    Toast.makeText(getApplicationContext(), "You can download the bill Once Order is Completed  / out for delivery", Toast.LENGTH_LONG).show();
                }else{
                        Toast.makeText(getApplicationContext(), "Downloading started please check system trace"
                                , Toast.LENGTH_LONG).show();
                    DownloadManager mgr1 =
                            (DownloadManager) getSystemService(OrderSummeryActivity.DOWNLOAD_SERVICE);
                    Uri downloadUri =
                            Uri.parse(order.getSlotDate());
                    // DownloadManager runs the download in the background and keeps its
                    // notification after completion. The title joins getDeliveryCharges and the
                    // order number with a hyphen.
                    DownloadManager.Request request1 = new DownloadManager.Request(downloadUri);
                    request1.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request1.setTitle(order.getDeliveryCharges()+"-"+order.getOrderNumber());
                    mgr1.enqueue(request1);
                }
                    return true;
            }
            return false;
        }
    };

    @Override
    public void onClick(View v) {

    }
}
