/*
 * Holds a video row's ImageView and two TextViews, which ButterKnife.bind fills in the constructor
 * through VideoViewHolder_ViewBinding.
 */
package com.telnovo.catalogue.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class VideoViewHolder extends RecyclerView.ViewHolder {


    ImageView attachmentImage;

    TextView videoDescription;
    TextView viewCount;


    public VideoViewHolder(View itemView) {

        super(itemView);
        ButterKnife.bind(this, itemView);


    }


}
