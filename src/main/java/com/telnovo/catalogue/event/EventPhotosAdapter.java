/*
 * Binds ProductPhotoModel entries to custom_row_event_photo rows, each showing one image that
 * Glide loads from the entry's URL. Rows have no click handling. The list is read by reference, so
 * the row count changes only when the caller updates the list and notifies the adapter.
 */
package com.telnovo.catalogue.event;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.menuproduct.ProductPhotoModel;

import java.util.List;

/**
 * Photo thumbnails (imageUrl) for a horizontal strip.
 */
public class EventPhotosAdapter extends RecyclerView.Adapter<EventPhotosViewHolder> {

    private List<ProductPhotoModel> photos;
    private Activity activity;

    public EventPhotosAdapter(List<ProductPhotoModel> photos, Activity activity) {
        this.photos = photos;
        this.activity = activity;
    }

    @Override
    public EventPhotosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_row_event_photo, parent, false);
        return new EventPhotosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EventPhotosViewHolder holder, int position) {
        // The load is tied to the given Activity's lifecycle. On a recycled row, the new request
        // replaces the earlier one for the same ImageView.
        Glide.with(activity).load(photos.get(position).getImageUrl()).into(holder.attachmentImage);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
