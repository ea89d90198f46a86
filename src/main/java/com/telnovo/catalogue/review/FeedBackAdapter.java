/*
 * Shows a list of Review objects in a RecyclerView, one row per review. onCreateViewHolder
 * inflates the row layout and wraps it in a FeedBackViewHolder, and onBindViewHolder copies the
 * review at that position into the holder's title, comment and rating views. The list given to the
 * constructor is kept as the same object, and both getItemCount and onBindViewHolder read from it
 * directly.
 */
package com.telnovo.catalogue.review;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.catalogue.R;

import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackViewHolder> {
    /**
     * The caller's list object itself, not a copy, so its current size is what getItemCount
     * reports.
     */
    private List<Review> reviews;
    private String label;

    public FeedBackAdapter(List<Review> reviewList, Context context) {
        reviews = reviewList;
        label = label;
    }

    @Override
    public void onBindViewHolder(FeedBackViewHolder holder, int position) {
        Review feedBackModel = reviews.get(position);
        // When createdBy is empty, the title view is cleared.
        if (!TextUtils.isEmpty(feedBackModel.getCreatedBy()))
            holder.noteTitle.setText(feedBackModel.getCreatedBy() + " @ " + feedBackModel.getCreatedDate());
        else
            holder.noteTitle.setText("");
        holder.noteUser.setText(feedBackModel.getReviewComments());
        // The float goes straight to the RatingBar; a review whose rating was never set shows 0,
        // the Java default for the field.
        holder.rating.setRating(feedBackModel.getRating());


    }

    @Override
    public FeedBackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_row_feedbook_list, parent, false);
        return new FeedBackViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }
}
