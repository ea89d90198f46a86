/*
 * Holds the views of one custom_row_product_list row. ButterKnife.bind fills the package-private
 * fields through ProductPhotoViewHolder_ViewBinding.
 */
package com.telnovo.catalogue.menuproduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ProductPhotoViewHolder extends RecyclerView.ViewHolder {

    ImageView attachmentImage;

    TextView noteTitle;

    TextView noteDesc;

    TextView actualPrice;

    TextView offerPrice;

    TextView createdBy;

    public ProductPhotoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
