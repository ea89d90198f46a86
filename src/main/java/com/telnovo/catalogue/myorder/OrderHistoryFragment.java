/*
 * Shows the signed-in user's orders from the ORDER node of Firebase Realtime Database, filtered by
 * the code passed to loadOrders and kept live by a value listener. onCreateView binds the list,
 * sends a signed-out user to the login screen, and otherwise calls loadOrders with "C". Every
 * update refills the shared orders list and builds a new adapter over it, so item clicks index the
 * row that is shown. onDestroyView detaches the listener through the stored reference.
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
import com.google.firebase.database.DatabaseReference;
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

public class OrderHistoryFragment extends Fragment {
    RecyclerView recyclerView;
    /**
     * Replaced once per loadOrders call, then cleared and refilled in place on each update; the
     * adapter and the click handler read this same instance.
     */
    List<OrderModel> orders = new ArrayList<OrderModel>();

    View rootView;
    private FirebaseAuth auth;
    private Activity activity;
    /**
     * Stored with the listener so onDestroyView removes the listener from the reference it was
     * added to.
     */
    private DatabaseReference ordersRef;
    private ValueEventListener ordersListener;
    private void loadOrders(String status) {
        orders = new ArrayList<>();
        ordersRef = FirebaseDatabase.getInstance().getReference("ORDER");
        // The assignment inside the call records the listener as it is registered. The listener
        // fires once with the current data and again after every change under ORDER.
        ordersRef.addValueEventListener(ordersListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        orders.clear();
                        for (DataSnapshot orderSnapshot : dataSnapshot.getChildren()) {
                            OrderModel orderModel = orderSnapshot.getValue(OrderModel.class);
                            // Completed history also includes the user's cancelled (CN) orders
                            if ("C".equalsIgnoreCase(status)) {
                                if (status.equalsIgnoreCase(orderModel.getTaxAmount())) {
                                    // Only orders whose user equals the signed-in email, ignoring
                                    // case, are added.
                                    if (auth.getCurrentUser().getEmail().equalsIgnoreCase(orderModel.getUser()))
                                        orders.add(orderModel);
                                } else if ("CN".equalsIgnoreCase(orderModel.getTaxAmount())) {
                                    if (auth.getCurrentUser().getEmail().equalsIgnoreCase(orderModel.getUser()))
                                        orders.add(orderModel);
                                }
                            } else if (status.equalsIgnoreCase(orderModel.getTaxAmount())) {
                                if (auth.getCurrentUser().getEmail().equalsIgnoreCase(orderModel.getUser()))
                                    orders.add(orderModel);
                            }
                        }
                        if (orders.size() == 0) {

                            if ("P".equalsIgnoreCase(status)) {
                            } else if ("C".equalsIgnoreCase(status)) {
                            }

                        }
                        // Reverses the snapshot order in place, so the last child listed is shown
                        // first and positions still match the list.
                        Collections.reverse(orders);
                        // A new adapter per update replaces the whole list on screen.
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
        // With no signed-in user loadOrders never runs, so ordersRef and ordersListener stay null.
        if (auth.getCurrentUser() == null) {
            startActivity(new Intent(getContext(), LoginActivity_Single_Sign_in.class));
        } else {
            loadOrders("C");
        }

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(rootView.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes orders directly, which holds because the adapter displays that
                // same list in the same order.
                Intent intent = new Intent(view.getContext(), OrderSummeryActivity.class);
                intent.putExtra("order", orders.get(position));
                startActivity(intent);
            }
        }));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Both are null when loadOrders never ran. Clearing the field afterwards means a second
        // onDestroyView skips the removal.
        if (ordersRef != null && ordersListener != null) {
            ordersRef.removeEventListener(ordersListener);
            ordersListener = null;
        }
        super.onDestroyView();
    }



}
