/*
 * Holds one offer row's views. ButterKnife.bind fills the fields through
 * OfferViewHolder_ViewBinding, and OfferAdapter reads them when it binds a row.
 */
package com.telnovo.catalogue.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class OfferViewHolder extends RecyclerView.ViewHolder {

    
    ImageView attachmentImage;
    TextView  offerName;
    TextView removeOffer;
    TextView viewSociety;


    TextView share;
    TextView edit;

    public OfferViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }
}
