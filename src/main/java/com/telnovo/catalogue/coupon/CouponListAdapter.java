/*
 * Shows a fixed list of coupons in a RecyclerView. Each CouponModel gets one inflated row that
 * shows its amount and its creation date and time.
 */
package com.telnovo.catalogue.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.catalogue.R;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponViewHolder> {
    private List<CouponModel> coupons;
    private Context context;
    private String label;

    public CouponListAdapter(List<CouponModel> coupons, Context context) {
        this.coupons = coupons;
        this.context = context;
        this.label = label;
    }


    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View carListRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_row_list, parent, false);
        return new CouponViewHolder(carListRow);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        CouponModel cityModel = coupons.get(position);
        // Prefixes the amount with the rs string resource, so an amount of 50 shows as that text
        // followed by 50. The context must not be null here.
        holder.cityName.setText(context.getString(R.string.rs) + String.valueOf(cityModel.getCouponAmount()));
        holder.cityShortName.setText(cityModel.getCreatedDate() + " " + cityModel.getCreatedTime());
    }

    @Override
    public int getItemCount() {
        // Reads the list given to the constructor, so that list must be non-null.
        return coupons.size();
    }

}
