/*
 * Holds the views of one card row: an attachment image and a share button, which ButterKnife.bind
 * fills from itemView through the generated binding class.
 */
package com.telnovo.catalogue.card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CardViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are package-private so the binding class can assign them directly.
     */
    ImageView attachmentImage;

    Button share;

    public CardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
