/*
 * Shows the orders of one service, filtered by mode and status and kept live from the ORDER node.
 * onCreateView reads the "type", "orderMode" and "service" arguments, then calls loadPendingOrders
 * for type "P" or loadOrders for any other type. Either loader attaches a listener that reads
 * every order, filters on the client and installs a new adapter. Tapping a row opens the order
 * summary with the order, service, mode and type, and onDestroyView detaches the listener.
 */
package com.telnovo.catalogue.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.login.RecyclerItemClickListener;
import com.telnovo.catalogue.order.AccountOrderSummeryActivity;
import com.telnovo.catalogue.paytm.OrderModel;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReceivedOrderFragment extends Fragment {
    RecyclerView recyclerView;
    View rootView;
    /**
     * Replaced by each loader, then cleared and refilled in place. The click handler reads this
     * field at tap time, so it sees the list the current adapter shows.
     */
    List<OrderModel> orderList = new ArrayList<OrderModel>();
    private Activity activity;
    Service service;
    /**
     * Comes from the "orderMode" argument and is compared case-insensitively with each order's
     * mode, so it must be non-null before any data arrives.
     */
    String orderMode;
    /**
     * The single listener added by whichever loader ran, removed in onDestroyView.
     */
    private ValueEventListener ordersListener;

    /**
     * Pending tab. Reads the whole ORDER node and keeps orders whose status is "P" or "A" and
     * whose mode and service match. The listener stays attached while the view exists and
     * rebuilds on each change.
     */
    private void loadPendingOrders(String serviceID) {
        orderList = new ArrayList<OrderModel>();
        ordersListener = FirebaseDatabase.getInstance().getReference("ORDER").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                orderList.clear();
                for (DataSnapshot productSnapshot : snapshot.getChildren()) {
                    OrderModel orderModel = productSnapshot.getValue(OrderModel.class);
                    // Example: an order with status "a" and the same mode and service ID is kept,
                    // because all three checks ignore case. An order with status "X" is dropped.
                    if ((orderMode.equalsIgnoreCase(orderModel.getOrderMode())) && ("P".equalsIgnoreCase(orderModel.getOrderStatus())||("A".equalsIgnoreCase(orderModel.getOrderStatus())))
                            && (serviceID.equalsIgnoreCase(orderModel.getServiceId()))){
                        orderList.add(orderModel);
                    }

                }
                int orderSize = orderList.size();
                // Children come in key order, so reversing lists the greatest key first. The
                // adapter and the click handler share this reversed list.
                Collections.reverse(orderList);
                OrderListAdapter adapter = new OrderListAdapter(orderList, getActivity());
                recyclerView.setAdapter(adapter);
            }
            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
            }
        });

    }
    /**
     * Works like loadPendingOrders but keeps only orders whose status equals type, ignoring case.
     * With type "A", only A-status orders appear, while the pending tab shows both P and A.
     */
    private void loadOrders(String type, String serviceID) {
        orderList = new ArrayList<OrderModel>();
        ordersListener = FirebaseDatabase.getInstance().getReference("ORDER").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                orderList.clear();
                for (DataSnapshot productSnapshot : snapshot.getChildren()) {
                    OrderModel orderModel = productSnapshot.getValue(OrderModel.class);
                    if ((orderMode.equalsIgnoreCase(orderModel.getOrderMode())) && (type.equalsIgnoreCase(orderModel.getOrderStatus()))
                            && (serviceID.equalsIgnoreCase(orderModel.getServiceId()))){
                        orderList.add(orderModel);
                    }

                }
                int orderSize = orderList.size();
                Collections.reverse(orderList);
                OrderListAdapter adapter = new OrderListAdapter(orderList, getActivity());
                recyclerView.setAdapter(adapter);
            }
            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
            }
        });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        ButterKnife.bind(this, rootView);
        FirebaseApp.initializeApp(getActivity());
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        Bundle bundle = getArguments();
        // Final so the click handler can pass it on to the summary screen.
        final String type = bundle.getString("type");
        orderMode = bundle.getString("orderMode");
        service = bundle.getParcelable("service");
        // Only type "P", in any case, takes the pending path, which also includes status "A". Any
        // other type is matched exactly.
        if ("P".equalsIgnoreCase(type)){
            loadPendingOrders(service.getServiceID());
        }else {
            loadOrders(type,service.getServiceID());
        }
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(rootView.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(view.getContext(), AccountOrderSummeryActivity.class);
                // Indexes orderList by adapter position. The adapter was built from this same
                // list, so the tapped row and the order match.
                intent.putExtra("order", orderList.get(position));
                intent.putExtra("service", service);
                intent.putExtra("orderMode", orderMode);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        }));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removes the listener from the ORDER location it was added to. Without this, later
        // changes would keep calling setAdapter on the recyclerView of a destroyed view.
        if (ordersListener != null) {
            FirebaseDatabase.getInstance().getReference("ORDER").removeEventListener(ordersListener);
            ordersListener = null;
        }
        super.onDestroyView();
    }
}
