/*
 * Shows order records as RecyclerView rows, lets a text query narrow them, and fills each row's
 * image from the SERVICE node in Firebase Realtime Database. onCreateViewHolder inflates
 * custom_row_offer_list rows, and onBindViewHolder copies OrderModel getters into the row's text
 * views before starting loadServiceImage for that row. getFilter hands out a single OrderFilter,
 * which always searches originalList and replaces displayList with the matches before notifying
 * the adapter. boundServiceIds ties each ImageView to the service ID it was last bound with, so
 * late database replies for recycled rows are ignored.
 */
package com.telnovo.catalogue.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.paytm.OrderModel;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class OrderListAdapter extends RecyclerView.Adapter<ShopOrderViewHolder> implements Filterable {
    private Context context;
    /**
     * Rows currently shown. It starts as the very list passed in and is replaced by each published
     * filter result, so getItemCount and onBindViewHolder always follow the last filter.
     */
    private List<OrderModel> displayList;
    /**
     * Full unfiltered list. The constructor stores the same object as displayList, not a copy, so
     * changes to the caller's list appear in both until a filter replaces displayList.
     */
    private List<OrderModel> originalList;
    private String tag;
    private Filter filter;
    /**
     * Weak keys let recycled or discarded ImageViews be garbage-collected even though this map
     * refers to them.
     */
    private final Map<ImageView, String> boundServiceIds = new WeakHashMap<>();

    public OrderListAdapter(List<OrderModel> displayList, Context context) {
        this.displayList = displayList;
        this.originalList=displayList;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new OrderFilter();
        }
        return filter;
    }

    @Override
    public void onBindViewHolder(ShopOrderViewHolder holder, int position) {

        OrderModel orderModel = displayList.get(position);
        holder.noteTitle.setText(orderModel.getDeliveryCharges()+" , "+orderModel.getDeliverySlot());
        holder.contactNo.setText(orderModel.getContactNumber());
        // A pincode equal to "A" in any case selects the first format, and that text is set only
        // when getTotalAmount is non-empty; otherwise the recycled view keeps its earlier text.
        // Any other pincode, including null, takes the else branch.
        if("A".equalsIgnoreCase(orderModel.getPincode())){
            if(!TextUtils.isEmpty(orderModel.getTotalAmount())) {
                holder.deliveryTime.setText("Delivery Date : "+orderModel.getTotalAmount()+"@"+orderModel.getDiscount());
            }
        }else{
            holder.deliveryTime.setText("Slot  : "+orderModel.getGstNumber()+"-"+orderModel.getPickupPoint());
        }
        holder.actualPrice.setText(orderModel.getPaymentMode());
        // getPaymentStatus must hold a number. For "149.5", Float.parseFloat and %.2f give
        // "149.50", which is prefixed by the R.string.rs text and a space. String.format uses the
        // default locale, so the decimal separator follows the device. A non-numeric value throws
        // NumberFormatException, and a null throws NullPointerException.
        holder.orderAmount.setText(context.getString(R.string.rs)+" "+String.format("%.2f", Float.parseFloat(orderModel.getPaymentStatus())));
        holder.orderNo.setText("Order No. "+orderModel.getOrderNumber());
        holder.offerPrice.setText("Order Date : "+orderModel.getSellerName()+" @ "+orderModel.getSellerMobile());
        holder.noteDesc.setText(getStatusLabel(orderModel.getTaxAmount()));
        loadServiceImage(orderModel.getCustomerName(),holder.attachmentImage);
    }

    @Override
    public ShopOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_row_offer_list, parent, false);
        return new ShopOrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    /**
     * Maps an exact, case-sensitive code to its label. For example, "OD" gives "Out for delivery",
     * while "od" or any unlisted code falls to "Pending for Acceptance". A null status throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    private String getStatusLabel(String status) {
        final String label;
        switch (status) {
            case "A":
                label = "Order Accepted";
                break;
            case "OP":
                label = "Order Preparing";
                break;
            case "OD":
                label = "Out for delivery";
                break;
            case "D":
                label = "Delivered";
                break;
            case "C":
                label = "Closed";
                break;
            default:
                label = "Pending for Acceptance";
        }
        return label;
    }

    private class OrderFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            System.out.println("constraint" + constraint);
            ArrayList<OrderModel> fRecords;
            FilterResults results = new FilterResults();
            List<OrderModel> displayList = originalList;
            if (constraint != null && constraint.length() != 0) {
                fRecords = new ArrayList<>();
                for (OrderModel orderModel : displayList) {
                    // Order numbers match case-insensitively after both sides are trimmed: query "
                    // ab12 " becomes "AB12" and matches order "ab123". Contact numbers are checked
                    // against that upper-cased query without upper-casing the contact number
                    // itself, so a lower-case letter in a contact number never matches.
                    if (orderModel.getOrderNumber().toUpperCase().trim().contains(constraint.toString().toUpperCase().trim())
                     || orderModel.getContactNumber().contains(constraint.toString().toUpperCase().trim())) {
                        fRecords.add(orderModel);
                    }
                }
                System.out.println("fRecords" + fRecords);

                results.values = fRecords;
                results.count = fRecords.size();
            } else {
                // A null or empty query publishes originalList itself, which restores every row.
                results.values = displayList;
                results.count = displayList.size();
                System.out.println("noteList" + displayList.size());
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Android's Filter calls publishResults on the main thread, so swapping displayList
            // and notifying here keeps the RecyclerView consistent with getItemCount.
            displayList = (ArrayList<OrderModel>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Records serviceId as the latest request for this ImageView, then reads the whole SERVICE
     * node once. When the reply arrives, it is dropped if the view has since been bound to another
     * ID. Otherwise, each child whose getServiceID equals serviceId, ignoring case, has its
     * getImageId loaded into the view by Glide; with several matches, the last load wins.
     */
    private void loadServiceImage(String serviceId, final ImageView imageView) {
        FirebaseDatabase.getInstance();
        boundServiceIds.put(imageView, serviceId);
        FirebaseDatabase.getInstance().getReference("SERVICE").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!TextUtils.equals(serviceId, boundServiceIds.get(imageView))) {
                    return;
                }

                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    Service service = child.getValue(Service.class);
                    if (serviceId.equalsIgnoreCase(service.getServiceID())) {
                        Glide.with(context).load(service.getImageId()).into(imageView);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed read the view keeps whatever image it already had.
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }
}
