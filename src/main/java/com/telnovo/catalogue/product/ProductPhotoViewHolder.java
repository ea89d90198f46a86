/*
 * RecyclerView row holder whose image field the constructor leaves null; the matching binding
 * class fills it.
 */
package com.telnovo.catalogue.product;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ProductPhotoViewHolder extends RecyclerView.ViewHolder{

    ImageView imageViewAttachment;
    protected ProductPhotoViewHolder(View itemView) {
        super(itemView);
    }
}
