/*
 * Displays a list of ProductPhotoModel entries as image-only rows inflated from
 * custom_row_product_list. RecyclerView creates holders through onCreateViewHolder, fills them per
 * position in onBindViewHolder and sizes the list from getItemCount. The list is kept by
 * reference, so it must not change size without notifying the adapter.
 */
package com.telnovo.catalogue.menuproduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.catalogue.R;

import java.util.List;

public class ProductPhotoAdapter extends RecyclerView.Adapter<ProductPhotoViewHolder> {

    private String label;
    private List<ProductPhotoModel> photos;
    private Context context;



    public ProductPhotoAdapter(List<ProductPhotoModel> photos, Context context) {
        this.photos = photos;
        this.context = context;
        this.label=label;
    }

    @Override
    public void onBindViewHolder(ProductPhotoViewHolder holder, int position) {

        ProductPhotoModel photo = photos.get(position);



        String imageUrl = photo.getImageUrl();

        // Only attachmentImage is filled here; the holder's text views keep whatever the layout
        // gives them.
        com.bumptech.glide.Glide.with(context).load(imageUrl).into(holder.attachmentImage);
    }


    @Override
    public ProductPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View photoView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_row_product_list, parent, false);

        return new ProductPhotoViewHolder(photoView);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
