/*
 * Shows the signed-in user's orders from the ORDER node of Firebase Realtime Database, skipping
 * those whose getTaxAmount value is C or CN, and keeps the list live. onCreateView inflates and
 * binds the list, then either sends a signed-out user to the login screen or calls loadOrders,
 * whose listener rebuilds the adapter on every change. The orders list is shared by the listener,
 * the adapter and the click handler, so a tapped position indexes the entry that is displayed.
 * onDestroyView detaches the listener.
 */
package com.telnovo.catalogue.myorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.FirebaseApp;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.login.RecyclerItemClickListener;
import com.telnovo.catalogue.paytm.OrderModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApprovalPendingFragment extends Fragment {
    RecyclerView recyclerView;
    /**
     * Replaced once per loadOrders call, then cleared and refilled in place on each update, so the
     * adapter and the click handler read the same instance.
     */
    List<OrderModel> orders = new ArrayList<OrderModel>();
    View rootView;
    private FirebaseAuth auth;
    private Activity activity;
    /**
     * Kept so onDestroyView can detach it; it stays null when loadOrders never ran, for example
     * when no user was signed in.
     */
    private ValueEventListener ordersListener;

    private void loadOrders() {
        orders = new ArrayList<>();
        // addValueEventListener returns the listener it was given. The callback fires once with
        // the current data and again after every change anywhere under ORDER.
        ordersListener = FirebaseDatabase.getInstance().getReference("ORDER")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        orders.clear();
                        for (DataSnapshot orderSnapshot : dataSnapshot.getChildren()) {
                            OrderModel orderModel = orderSnapshot.getValue(OrderModel.class);

                            // Skip completed (C) and cancelled (CN) orders; keep only the current user's
                            if ("C".equalsIgnoreCase(orderModel.getTaxAmount()) || "CN".equalsIgnoreCase(orderModel.getTaxAmount())) {

                            } else {
                                if (auth.getCurrentUser().getEmail().equalsIgnoreCase(orderModel.getUser()))
                                    orders.add(orderModel);
                            }
                        }
                        // Reverses the snapshot's child order in place, so the last child listed
                        // is shown first and positions still match the list.
                        Collections.reverse(orders);
                        // Each update builds a new adapter, which replaces the whole list on
                        // screen.
                        MyOrderAdapter myOrderAdapter = new MyOrderAdapter(orders, getActivity());
                        recyclerView.setAdapter(myOrderAdapter);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("dd", "Failed to read user", databaseError.toException());
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.order_home_fragment, container, false);
        ButterKnife.bind(this, rootView);
        FirebaseApp.initializeApp(getActivity());
        auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // With no signed-in user, no listener is registered and the list stays empty.
        if (auth.getCurrentUser() == null) {
            startActivity(new Intent(getContext(), LoginActivity_Single_Sign_in.class));
        } else {
            loadOrders();
        }

        // position indexes orders directly, because the adapter displays that same list in that
        // same order.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(rootView.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(view.getContext(), OrderSummeryActivity.class);
                intent.putExtra("order", orders.get(position));
                startActivity(intent);
            }
        }));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (ordersListener != null) {
            // A fresh reference to the same ORDER path is enough to detach the listener added in
            // loadOrders. Without this, updates would keep reaching recyclerView after the view is
            // gone.
            FirebaseDatabase.getInstance().getReference("ORDER").removeEventListener(ordersListener);
        }
        super.onDestroyView();
    }

}
