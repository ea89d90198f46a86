/*
 * Holds the image, name and short-name views of one city row. The constructor fills them through
 * ButterKnife, and CityAdapter sets their contents.
 */
package com.telnovo.catalogue.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CityViewHolder extends RecyclerView.ViewHolder {

    ImageView attachmentImage;

    TextView cityName;

    TextView cityShortName;


    public CityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
