/*
 * Holds the views of one product row. The constructor has ButterKnife fill the six fields from the
 * row, so the adapter can set them on each bind.
 */
package com.telnovo.catalogue.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ProductViewHolder extends RecyclerView.ViewHolder {

    ImageView attachmentImage;

    TextView productName;

    TextView productPrice;

    TextView productQty;

    TextView productSize;

    TextView totalPrice;



    public ProductViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
