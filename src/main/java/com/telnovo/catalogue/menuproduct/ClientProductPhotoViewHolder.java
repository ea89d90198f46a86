/*
 * Holds the image and text views of one photo row in a RecyclerView; ButterKnife.bind fills the
 * two package-private fields from the item view through ClientProductPhotoViewHolder_ViewBinding.
 */
package com.telnovo.catalogue.menuproduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ClientProductPhotoViewHolder extends RecyclerView.ViewHolder {


    ImageView imageViewAttachment;

    TextView description1;

    public ClientProductPhotoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
