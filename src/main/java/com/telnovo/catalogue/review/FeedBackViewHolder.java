/*
 * Holds the three views of one review row, so the adapter can fill them on each bind without
 * looking them up again.
 */
package com.telnovo.catalogue.review;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class FeedBackViewHolder extends RecyclerView.ViewHolder {

    TextView noteTitle;

    TextView noteUser;
    RatingBar rating;


    public FeedBackViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
}
