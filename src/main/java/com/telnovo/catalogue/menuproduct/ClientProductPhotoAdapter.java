/*
 * Displays a list of ProductPhotoModel entries as rows showing each photo's description and image.
 * RecyclerView calls onCreateViewHolder to inflate a custom_row_product_image_list row,
 * onBindViewHolder for each visible position, and getItemCount to size the list. The list passed
 * in is kept by reference, so later changes to it only appear after the adapter is notified.
 */
package com.telnovo.catalogue.menuproduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.catalogue.R;

import java.util.List;

public class ClientProductPhotoAdapter extends RecyclerView.Adapter<ClientProductPhotoViewHolder> {

    private String label;
    private List<ProductPhotoModel> photos;
    private Context context;



    public ClientProductPhotoAdapter(List<ProductPhotoModel> photos, Context context) {
        this.photos = photos;
        this.context = context;
        this.label=label;
    }

    @Override
    public void onBindViewHolder(ClientProductPhotoViewHolder holder, int position) {
        // The position always lies within 0 to getItemCount() - 1, because getItemCount reports
        // the size of this same list.
        ProductPhotoModel photo = photos.get(position);



        holder.description1.setText(photo.getPhotoDesc());
        String imageUrl = photo.getImageUrl();
        // Glide loads the URL asynchronously into the row's image view, and a recycled row starts
        // a new request for its new position.
        com.bumptech.glide.Glide.with(context).load(imageUrl).into(holder.imageViewAttachment);

    }
    @Override
    public ClientProductPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View photoView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_row_product_image_list, parent, false);

        return new ClientProductPhotoViewHolder(photoView);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }


}
