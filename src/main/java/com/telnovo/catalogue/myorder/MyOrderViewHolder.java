/*
 * Holds the views of one order row for the list adapter. ButterKnife.bind in the constructor
 * locates MyOrderViewHolder_ViewBinding and fills every field. The fields stay package-private so
 * that class can assign them.
 */
package com.telnovo.catalogue.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MyOrderViewHolder extends RecyclerView.ViewHolder {
    ImageView attachmentImage;
    TextView noteTitle;
    TextView noteDesc;
    TextView actualPrice;

    TextView offerPrice;
    TextView deliveryTime;
    TextView orderNo;

    TextView deliveryOption;

    TextView acceptedTime;

    TextView preparingTime;

    TextView ODTime;

    TextView deliveredTime;

    TextView accepted;

    TextView accepted1;

    TextView preparing;

    TextView preparing1;


    TextView OD;

    TextView OD1;

    TextView delivered;

    TextView delivered1;



    public MyOrderViewHolder(View itemView) {
        super(itemView);
        // After this call each field refers to a view inside itemView; construction fails if one
        // is missing.
        ButterKnife.bind(this, itemView);
    }

}
