/*
 * Shows a live summary of order counts and amounts for one service, split into shop orders (mode
 * "S") and online orders (mode "O") and grouped by status code. onCreateView reads the service
 * from the fragment arguments and the currency symbol from preferences. It then attaches two value
 * listeners to the "ORDER" database node, looks up the text views and wires each status row to
 * open ReceivedOrderListActivity with the service, status and mode as extras. Each listener
 * rebuilds its own totals from the full snapshot on every change, and the online listener also
 * writes the combined total. onDestroyView detaches the listeners.
 */
package com.telnovo.catalogue.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.order.ReceivedOrderListActivity;
import com.telnovo.catalogue.paytm.OrderModel;
import com.telnovo.catalogue.seller.Service;

public class OrderStatusFragment extends Fragment {
    /**
     * The inflated layout; click handlers use its context to build the intents.
     */
    View rootView;
    TextView allOrdersTotal;
    TextView shopNewCount, shopNewAmount;
    TextView shopProcessCount, shopProcessAmount;
    TextView shopClosedCount, shopClosedAmount;
    TextView shopTotalCount, shopTotalAmount;
    TextView onlineNewCount, onlineNewAmount;
    TextView onlineProcessCount, onlineProcessAmount;
    TextView onlineOutCount, onlineOutAmount;
    TextView onlineDeliveredCount, onlineDeliveredAmount;
    TextView onlineClosedCount, onlineClosedAmount;
    TextView onlineTotalCount, onlineTotalAmount;
    /**
     * Running counts and sums for each status bucket; each listener zeroes its own group at the
     * start of every callback and writes them only there, so they reflect the latest snapshot
     * rather than accumulating across updates.
     */
    int shopNewOrders = 0;
    Double shopNewValue=0d;
    int shopProcessOrders=0;
    Double shopProcessValue=0d;
    int shopClosedOrders=0;
    Double shopClosedValue=0d;
    int shopTotalOrders=0;
    Double shopTotalValue=0d;
    int onlineNewOrders=0;
    Double onlineNewValue=0d;
    int onlineProcessOrders=0;
    Double onlineProcessValue=0d;
    int onlineOutOrders=0;
    Double onlineOutValue=0d;
    int onlineDeliveredOrders=0;
    Double onlineDeliveredValue=0d;
    int onlineClosedOrders=0;
    Double onlineClosedValue=0d;
    int onlineTotalOrders=0;
    Double onlineTotalValue=0d;

    /**
     * The service whose orders are counted; its getServiceID is matched against each order and the
     * object is passed on to the list screen.
     */
    Service service;

    /**
     * Symbol prefixed to every formatted amount, taken from the stored "currency" preference.
     */
    String currency;

    /**
     * Kept only so onDestroyView can detach the listeners; loadShopOrderTotals sets it together
     * with shopOrderListener.
     */
    private DatabaseReference shopOrderRef;
    private ValueEventListener shopOrderListener;
    private ValueEventListener onlineOrderListener;

    public OrderStatusFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.order_status_fragment, container, false);
        getActivity();

        // The fragment must be created with an arguments Bundle holding a Parcelable "service";
        // without arguments, getArguments() returns null and this line throws.
        service = getArguments().getParcelable("service");

        SharedPreferences sharedPreferences=getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        currency = sharedPreferences.getString("currency",null);
        // Stored as "<code>-<symbol>"; keep only the symbol
        if(currency != null){
            // Example: a stored value "XYZ-#" splits into ["XYZ", "#"] and currency becomes "#"; a
            // value with no dash or with more than one dash is kept whole.
            String[] tokens = currency.split("-");
            if(tokens.length==2){
                currency = tokens[1];
            }
        }
        // The listener is attached before the shop text views are looked up; Firebase delivers the
        // data later on the main thread, after this method has assigned the views.
        loadShopOrderTotals();

        shopNewCount = rootView.findViewById(R.id.text_view_new_order_shop_count);
        shopNewAmount = rootView.findViewById(R.id.text_view_new_order_shop_amount);
        LinearLayout newOrderShop = rootView.findViewById(R.id.linear_layout_new_order_shop);
        // Opens the order list filtered to status "P" in shop mode; the other rows differ only in
        // the status and mode extras they send.
        newOrderShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startActivityIntent = new Intent(rootView.getContext(), ReceivedOrderListActivity.class);
                startActivityIntent.putExtra("service", service);
                startActivityIntent.putExtra("orderStatus", "P");
                startActivityIntent.putExtra("orderMode", "S");
                startActivity(startActivityIntent);
            }
        });

        shopProcessCount = rootView.findViewById(R.id.text_view_order_process_shop_count);
        shopProcessAmount = rootView.findViewById(R.id.text_view_order_process_shop_amount);
        LinearLayout orderProcessShop = rootView.findViewById(R.id.linear_layout_shop_order_process);
        orderProcessShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startActivityIntent = new Intent(rootView.getContext(), ReceivedOrderListActivity.class);
                startActivityIntent.putExtra("service", service);
                startActivityIntent.putExtra("orderStatus", "OP");
                startActivityIntent.putExtra("orderMode", "S");
                startActivity(startActivityIntent);
            }
        });
        shopClosedCount = rootView.findViewById(R.id.text_view_shop_order_closed_count);
        shopClosedAmount = rootView.findViewById(R.id.text_view_shop_order_closed_amount);
        LinearLayout closedOrderShop = rootView.findViewById(R.id.linear_layout_shop_order_closed);
        closedOrderShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startActivityIntent = new Intent(rootView.getContext(), ReceivedOrderListActivity.class);
                startActivityIntent.putExtra("service", service);
                startActivityIntent.putExtra("orderStatus", "C");
                startActivityIntent.putExtra("orderMode", "S");
                startActivity(startActivityIntent);
            }
        });

        shopTotalCount = rootView.findViewById(R.id.text_view_shop_order_total_count);
        shopTotalAmount = rootView.findViewById(R.id.text_view_shop_order_total_amount);

        loadOnlineOrderTotals();
        onlineNewCount = rootView.findViewById(R.id.text_view_new_order_online_count);
        onlineNewAmount = rootView.findViewById(R.id.text_view_new_order_amount_online);
        LinearLayout orderNewOnline = rootView.findViewById(R.id.linear_layout_new_order_online);
        orderNewOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startActivityIntent;
                // For a service whose delivery type is "S", no status extra is sent, so the list
                // screen gets only the service and mode; any other delivery type also sends status
                // "P".
                if("S".equalsIgnoreCase(service.getDeliveryType())){
                    startActivityIntent = new Intent(rootView.getContext(), ReceivedOrderListActivity.class);
                }else {
                    startActivityIntent = new Intent(rootView.getContext(), ReceivedOrderListActivity.class);
                    startActivityIntent.putExtra("orderStatus", "P");
                }
                startActivityIntent.putExtra("service", service);
                startActivityIntent.putExtra("orderMode", "O");
                startActivity(startActivityIntent);
            }
        });
        onlineProcessCount = rootView.findViewById(R.id.text_view_process_order_online_count);
        onlineProcessAmount = rootView.findViewById(R.id.text_view_process_order_online_amount);
        LinearLayout orderProcessOnline = rootView.findViewById(R.id.linear_layout_process_order_online);
        orderProcessOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startActivityIntent = new Intent(rootView.getContext(), ReceivedOrderListActivity.class);
                startActivityIntent.putExtra("service", service);
                startActivityIntent.putExtra("orderStatus", "OP");
                startActivityIntent.putExtra("orderMode", "O");
                startActivity(startActivityIntent);
            }
        });
        onlineOutCount = rootView.findViewById(R.id.text_view_out_for_delivery_order_online_count);
        onlineOutAmount = rootView.findViewById(R.id.text_view_out_for_delivery_order_online_amount);
        LinearLayout orderOutForOnline = rootView.findViewById(R.id.linear_layout_out_for_delivery_order_online);
        orderOutForOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startActivityIntent = new Intent(rootView.getContext(), ReceivedOrderListActivity.class);
                startActivityIntent.putExtra("service", service);
                startActivityIntent.putExtra("orderStatus", "OD");
                startActivityIntent.putExtra("orderMode", "O");
                startActivity(startActivityIntent);
            }
        });

        onlineDeliveredCount = rootView.findViewById(R.id.text_view_delivered_order_online_count);
        onlineDeliveredAmount = rootView.findViewById(R.id.text_view_delivered_order_online_amount);
        LinearLayout orderDeliveredOnline = rootView.findViewById(R.id.linear_layout_delivered_order_online);
        orderDeliveredOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startActivityIntent = new Intent(rootView.getContext(), ReceivedOrderListActivity.class);
                startActivityIntent.putExtra("service", service);
                startActivityIntent.putExtra("orderStatus", "D");
                startActivityIntent.putExtra("orderMode", "O");
                startActivity(startActivityIntent);
            }
        });
        onlineClosedCount = rootView.findViewById(R.id.text_view_closed_order_online_count);
        onlineClosedAmount = rootView.findViewById(R.id.text_view_closed_order_online_Amount);
        LinearLayout orderClosedOnline = rootView.findViewById(R.id.linear_layout_closed_order_online);
        orderClosedOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startActivityIntent = new Intent(rootView.getContext(), ReceivedOrderListActivity.class);
                startActivityIntent.putExtra("service", service);
                startActivityIntent.putExtra("orderStatus", "C");
                startActivityIntent.putExtra("orderMode", "O");
                startActivity(startActivityIntent);
            }
        });
        onlineTotalCount = rootView.findViewById(R.id.text_view_total_order_online_count);
        onlineTotalAmount = rootView.findViewById(R.id.text_view_total_order_online_amount);
        // Filled only by the online listener, which adds the last shop total to the online total.
        allOrdersTotal = rootView.findViewById(R.id.text_view_order_all_total);


        return  rootView;
    }

    @Override
    public void onDestroyView() {
        // Both listeners are removed through shopOrderRef, which points at the same "ORDER" path
        // that loadOnlineOrderTotals listens on; nothing is removed if the shop listener was never
        // attached.
        if (shopOrderRef != null && shopOrderListener != null) {
            shopOrderRef.removeEventListener(shopOrderListener);
            shopOrderRef.removeEventListener(onlineOrderListener);
        }
        super.onDestroyView();
    }

    /**
     * Listens to every order and, for this service's shop orders (getTransactionId equal to "S",
     * ignoring case), counts orders and sums amounts per status, then writes the four shop rows.
     */
    private void loadShopOrderTotals(){

        FirebaseDatabase.getInstance();
        DatabaseReference orderRef = FirebaseDatabase.getInstance().getReference("ORDER");
        shopOrderRef = orderRef;
        shopOrderListener = orderRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Reset first because the callback receives the whole node on every
                        // change, not just the changed order.
                        shopNewOrders=0;
                shopProcessOrders=0;
                shopClosedOrders=0;
                        shopTotalOrders=0;
                        shopNewValue=0d;
                shopProcessValue=0d;
                        shopClosedValue=0d;
                        shopTotalValue=0d;
                for (DataSnapshot child : snapshot.getChildren()) {

                    // The order is matched by its getTransactionId (mode), getCustomerName
                    // (service ID) and getTaxAmount (status), and getPaymentStatus is parsed as
                    // its amount.
                    OrderModel list = child.getValue(OrderModel.class);



                   // "New" covers both status "P" and status "A", while the list row it opens asks
                   // only for "P".
                   if("S".equalsIgnoreCase(list.getTransactionId()) && service.getServiceID().equalsIgnoreCase(list.getCustomerName())
                            && ("P".equalsIgnoreCase(list.getTaxAmount()) || "A".equalsIgnoreCase(list.getTaxAmount()))) {
                            shopNewOrders+=1;
                            // A non-numeric amount makes Double.parseDouble throw
                            // NumberFormatException out of the callback, and the views below are
                            // then not updated.
                            shopNewValue+=Double.parseDouble(list.getPaymentStatus());
                    }
                    if("S".equalsIgnoreCase(list.getTransactionId()) && service.getServiceID().equalsIgnoreCase(list.getCustomerName())
                            && ("OP".equalsIgnoreCase(list.getTaxAmount()))) {
                        shopProcessOrders+=1;
                        shopProcessValue+=Double.parseDouble(list.getPaymentStatus());
                    }
                    if("S".equalsIgnoreCase(list.getTransactionId()) && service.getServiceID().equalsIgnoreCase(list.getCustomerName())
                            && ("C".equalsIgnoreCase(list.getTaxAmount()))) {
                        shopClosedOrders+=1;
                        shopClosedValue+=Double.parseDouble(list.getPaymentStatus());
                    }
                    // The total matches on mode and service only, so it also counts orders whose
                    // status falls in none of the three buckets. Example: shop orders "P" 100.50
                    // and "C" 20 give new 1 / 100.50, closed 1 / 20.00 and total 2 / 120.50.
                    if("S".equalsIgnoreCase(list.getTransactionId()) && service.getServiceID().equalsIgnoreCase(list.getCustomerName())) {
                        shopTotalOrders+=1;
                        shopTotalValue+=Double.parseDouble(list.getPaymentStatus());
                    }
                    }

                shopNewCount.setText(String.valueOf(shopNewOrders));
                // "%,.2f" rounds to two decimals with grouping separators from the default locale,
                // so 1234.5 becomes "1,234.50" in an English locale.
                shopNewAmount.setText(currency+String.format("%,.2f", shopNewValue));

                shopProcessCount.setText(String.valueOf(shopProcessOrders));
                shopProcessAmount.setText(currency+String.format("%,.2f", shopProcessValue));

                shopClosedCount.setText(String.valueOf(shopClosedOrders));
                shopClosedAmount.setText(currency+String.format("%,.2f", shopClosedValue));

                shopTotalCount.setText(String.valueOf(shopTotalOrders));
                shopTotalAmount.setText(currency+String.format("%,.2f", shopTotalValue));
            }

            // On a cancelled read the error is only logged, and the views keep whatever they last
            // showed.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Failed to read value
                Log.e("dd", "Failed to read user", error.toException());
            }
        });

    }

    /**
     * Same pass as loadShopOrderTotals but for mode "O", with six buckets (new, in process, out
     * for delivery, delivered, closed, total). It also writes the combined total.
     */
    private void loadOnlineOrderTotals(){

        FirebaseDatabase.getInstance();
        DatabaseReference orderRef = FirebaseDatabase.getInstance().getReference("ORDER");
        // The reference is not stored; onDestroyView removes this listener through shopOrderRef.
        onlineOrderListener = orderRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                 onlineNewOrders=0;
                 onlineProcessOrders=0;
                 onlineOutOrders=0;
                 onlineNewValue=0d;
                 onlineProcessValue=0d;
                 onlineOutValue=0d;
                onlineDeliveredOrders=0;
                onlineClosedOrders=0;
                onlineTotalOrders=0;
                onlineDeliveredValue=0d;
                onlineClosedValue=0d;
                onlineTotalValue=0d;
                for (DataSnapshot child : snapshot.getChildren()) {

                    OrderModel list = child.getValue(OrderModel.class);

                    // As for shop orders, "new" includes both "P" and "A" statuses.
                    if("O".equalsIgnoreCase(list.getTransactionId()) && service.getServiceID().equalsIgnoreCase(list.getCustomerName())
                            && ("P".equalsIgnoreCase(list.getTaxAmount()) || "A".equalsIgnoreCase(list.getTaxAmount()))) {
                        onlineNewOrders+=1;
                        onlineNewValue+=Double.parseDouble(list.getPaymentStatus());
                    }
                    if("O".equalsIgnoreCase(list.getTransactionId()) && service.getServiceID().equalsIgnoreCase(list.getCustomerName())
                            && ("OP".equalsIgnoreCase(list.getTaxAmount()))) {
                        onlineProcessOrders+=1;
                        onlineProcessValue+=Double.parseDouble(list.getPaymentStatus());
                    }
                    // Status "OD" feeds the out-for-delivery row, which opens the list with the
                    // same "OD" status.
                    if("O".equalsIgnoreCase(list.getTransactionId()) && service.getServiceID().equalsIgnoreCase(list.getCustomerName())
                            && ("OD".equalsIgnoreCase(list.getTaxAmount()))) {
                        onlineOutOrders+=1;
                        onlineOutValue+=Double.parseDouble(list.getPaymentStatus());
                    }
                    if("O".equalsIgnoreCase(list.getTransactionId()) && service.getServiceID().equalsIgnoreCase(list.getCustomerName())
                            && ("D".equalsIgnoreCase(list.getTaxAmount()))) {
                        onlineDeliveredOrders+=1;
                        onlineDeliveredValue+=Double.parseDouble(list.getPaymentStatus());
                    }
                    if("O".equalsIgnoreCase(list.getTransactionId()) && service.getServiceID().equalsIgnoreCase(list.getCustomerName())
                            && ("C".equalsIgnoreCase(list.getTaxAmount()))) {
                        onlineClosedOrders+=1;
                        onlineClosedValue+=Double.parseDouble(list.getPaymentStatus());
                    }
                    // Counts every online order of this service whatever its status, so it can
                    // exceed the sum of the five buckets.
                    if("O".equalsIgnoreCase(list.getTransactionId()) && service.getServiceID().equalsIgnoreCase(list.getCustomerName())) {
                        onlineTotalOrders+=1;
                        onlineTotalValue+=Double.parseDouble(list.getPaymentStatus());
                    }
                    }
                    onlineNewCount.setText(String.valueOf(onlineNewOrders));
                    onlineNewAmount.setText(currency+String.format("%,.2f", onlineNewValue));

                    onlineProcessCount.setText(String.valueOf(onlineProcessOrders));
                    onlineProcessAmount.setText(currency+String.format("%,.2f", onlineProcessValue));

                    onlineOutCount.setText(String.valueOf(onlineOutOrders));
                    onlineOutAmount.setText(currency+String.format("%,.2f", onlineOutValue));

                    onlineDeliveredCount.setText(String.valueOf(onlineDeliveredOrders));
                    onlineDeliveredAmount.setText(currency+String.format("%,.2f", onlineDeliveredValue));

                    onlineClosedCount.setText(String.valueOf(onlineClosedOrders));
                    onlineClosedAmount.setText(currency+String.format("%,.2f", onlineClosedValue));

                    onlineTotalCount.setText(String.valueOf(onlineTotalOrders));
                    onlineTotalAmount.setText(currency+String.format("%,.2f", onlineTotalValue));

                    // The combined total uses whatever shopTotalValue held when this callback ran,
                    // and it is refreshed only here, so a shop-only change does not update it
                    // until the online listener fires again.
                    allOrdersTotal.setText(currency+String.format("%,.2f", shopTotalValue+onlineTotalValue));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Failed to read value
                Log.e("dd", "Failed to read user", error.toException());
            }
        });

    }


}
