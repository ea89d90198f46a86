/*
 * Holds one photo row's ImageView, which ButterKnife.bind fills in the constructor through
 * EventPhotosViewHolder_ViewBinding.
 */
package com.telnovo.catalogue.event;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class EventPhotosViewHolder extends RecyclerView.ViewHolder {


    ImageView attachmentImage;


    public EventPhotosViewHolder(View itemView) {

        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
