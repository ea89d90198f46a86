/*
 * Holds the views of one order row: an image plus text views for title, description, prices,
 * delivery time, order number, amount and contact number. ButterKnife.bind in the constructor
 * fills all of them.
 */
package com.telnovo.catalogue.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ShopOrderViewHolder extends RecyclerView.ViewHolder {
    TextView noteTitle;
    ImageView attachmentImage;

    TextView noteDesc;

    TextView actualPrice;

    TextView offerPrice;


    TextView deliveryTime;

    TextView orderNo;

    TextView orderAmount;

    TextView contactNo;

    public ShopOrderViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

}
