/*
 * Holds the two text views of a coupon row, which ButterKnife.bind fills through
 * CouponViewHolder_ViewBinding. The fields are package-private so that class can assign them.
 */
package com.telnovo.catalogue.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CouponViewHolder extends RecyclerView.ViewHolder {
    TextView cityName;
    TextView cityShortName;
    public CouponViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
