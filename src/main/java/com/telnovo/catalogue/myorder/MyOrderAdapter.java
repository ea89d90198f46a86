/*
 * Binds a list of OrderModel records to rows of the placed-order list layout in a RecyclerView.
 * onCreateViewHolder inflates each row, and onBindViewHolder fills it from the order at that
 * position, turning short codes into display text through getStatusText, getDeliveryOptionText and
 * getDayName. Four progress steps each switch between two alternative views depending on whether
 * their text field on the order is empty. The adapter keeps a reference to the list it was given
 * rather than a copy, so the caller must call the notify methods after changing that list.
 */
package com.telnovo.catalogue.myorder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.paytm.OrderModel;
import com.telnovo.catalogue.seller.Service;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder, so this list's size and order decide the
     * rows.
     */
    private List<OrderModel> orders;
    private Context context;
    private String currentServiceId;

    public MyOrderAdapter(List<OrderModel> orders, Context context) {
        this.orders = orders;
        this.context = context;
        this.currentServiceId = currentServiceId;
    }

    /**
     * Maps a status code to a label by exact, case-sensitive match: "OD" gives "Out for delivery",
     * while "od" or any unknown code falls to "Pending for Acceptance". A null code throws
     * NullPointerException, because a switch on a String calls hashCode on it.
     */
    private String getStatusText(String genderCode) {

        switch (genderCode) {
            case "A": genderCode = "Order Accepted";
                break;
            case "OP": genderCode = "Order Preparing";
                break;
            case "OD": genderCode = "Out for delivery";
                break;
            case "D": genderCode = "Delivered";
                break;
            case "C": genderCode = "Closed";
                break;
            case "CN": genderCode = "Cancel";
                break;
            default:
                genderCode = "Pending for Acceptance";
        }

        return genderCode;
    }
    @Override
    public void onBindViewHolder(MyOrderViewHolder holder, int position) {
        OrderModel order = orders.get(position);
        holder.noteTitle.setText(order.getCustomerMobile());
        holder.orderNo.setText("Order No. "+order.getOrderNumber());
        // Each of the four progress steps follows the same pattern: non-empty text is shown in its
        // time view and the alternate view replaces the plain one, while empty or null text clears
        // the time and swaps back. Both branches set every view, which matters because recycled
        // holders keep the state of the row they showed before.
        if (!TextUtils.isEmpty(order.getPaymentGateway())) {
            holder.acceptedTime.setText(order.getPaymentGateway());
            holder.accepted.setVisibility(View.GONE);
            holder.accepted1.setVisibility(View.VISIBLE);
        } else {
            holder.acceptedTime.setText("");
            holder.accepted.setVisibility(View.VISIBLE);
            holder.accepted1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.getLocality())) {
            holder.preparingTime.setText(order.getLocality());
            holder.preparing.setVisibility(View.GONE);
            holder.preparing1.setVisibility(View.VISIBLE);
        } else {
            holder.preparingTime.setText("");
            holder.preparing.setVisibility(View.VISIBLE);
            holder.preparing1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.getLandmark())) {
            holder.ODTime.setText(order.getLandmark());
            holder.OD.setVisibility(View.GONE);
            holder.OD1.setVisibility(View.VISIBLE);
        } else {
            holder.ODTime.setText("");
            holder.OD.setVisibility(View.VISIBLE);
            holder.OD1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.getCustomerEmail())) {
            holder.deliveredTime.setText(order.getCustomerEmail());
            holder.delivered.setVisibility(View.GONE);
            holder.delivered1.setVisibility(View.VISIBLE);
        } else {
            holder.deliveredTime.setText("");
            holder.delivered.setVisibility(View.VISIBLE);
            holder.delivered1.setVisibility(View.GONE);
        }
        holder.actualPrice.setText(order.getPaymentMode());
        holder.offerPrice.setText("Order Date :"+order.getSellerName()+" @ "+order.getSellerMobile());
        // When getPincode returns "S" in any case, the delivery line is built from a day number
        // plus two time parts, so summary "2" with "10:00" and "12:00" gives "Delivery : Monday @
        // 10:00-12:00"; any other value, null included, uses getTotalAmount and getDiscount
        // instead.
        if("S".equalsIgnoreCase(order.getPincode())){
            holder.deliveryTime.setText("Delivery : "+getDayName(order.getSummary())+" @ "+order.getGstNumber()+"-"+order.getPickupPoint());
        }else{
            holder.deliveryTime.setText("Delivery : "+order.getTotalAmount()+" @ "+order.getDiscount());
        }

        holder.deliveryOption.setText(getDeliveryOptionText(order.getRemarks()));
        holder.noteDesc.setText(getStatusText(order.getTaxAmount()));
        // Each bind starts a separate one-time read of the SERVICE node, which completes later,
        // after this method has returned.
        loadServiceImage(order.getCustomerName(), holder.attachmentImage);
        // Every row gets the same bundled mipmap image, whatever the order holds.
        Glide.with(context)
                .load(R.mipmap.catalogue_circle)
                .into(holder.attachmentImage);
    }

    @Override
    public MyOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_row_placed_order_list, parent, false);
        return new MyOrderViewHolder(itemView);
    }

    /**
     * Matches case-insensitively: "t" gives "Take Away", "P" gives "Pickup", and any other value,
     * null included, gives "Home Delivery".
     */
    private String getDeliveryOptionText(String remarks){
        if ("T".equalsIgnoreCase(remarks)) {
            return "Take Away";
        } else if ("P".equalsIgnoreCase(remarks)) {
            return "Pickup";
        } else {
            return "Home Delivery";
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Reads the whole SERVICE node once and walks its children, comparing each service ID with
     * serviceId while ignoring case. The listener is called asynchronously, so nothing here can
     * hold up binding of the row.
     */
    private void loadServiceImage(final String serviceId, final ImageView img) {
        FirebaseDatabase mFirebaseInstance = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseDatabase = mFirebaseInstance.getReference("SERVICE");
        mFirebaseDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Service service = postSnapshot.getValue(Service.class);
                    if (serviceId.equalsIgnoreCase(service.getServiceID())) {
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("dd", "Failed to read user", error.toException());
            }
        });
    }


    /**
     * Turns a day number from "1" for Sunday through "7" for Saturday into its name; anything
     * else, null included, returns an empty string, which leaves a gap in the delivery line.
     */
    private String getDayName(String day) {
        if ("1".equalsIgnoreCase(day)) {
            return "Sunday";
        } else if ("2".equalsIgnoreCase(day)) {
            return "Monday";
        } else if ("3".equalsIgnoreCase(day)) {
            return "Tuesday";
        } else if ("4".equalsIgnoreCase(day)) {
            return "Wednesday";
        } else if ("5".equalsIgnoreCase(day)) {
            return "Thursday";
        } else if ("6".equalsIgnoreCase(day)) {
            return "Friday";
        } else if ("7".equalsIgnoreCase(day)) {
            return "Saturday";
        } else {
            return "";
        }
    }


}
