/*
 * Holds the image and three text views of a product row; the constructor only passes the view to
 * RecyclerView.ViewHolder and sets none of the fields.
 */
package com.telnovo.catalogue.catalogue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CatalogueViewHolder extends RecyclerView.ViewHolder {
    ImageView attachmentImage;

    TextView name;

    TextView price;

    TextView offerPrice;

    protected CatalogueViewHolder(View itemView) {
        super(itemView);
    }
}
