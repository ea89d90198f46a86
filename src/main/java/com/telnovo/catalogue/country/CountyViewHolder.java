/*
 * Holds the views of one country row. ButterKnife.bind finds the matching binding class for this
 * holder and fills the package-private fields from itemView.
 */
package com.telnovo.catalogue.country;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class CountyViewHolder extends RecyclerView.ViewHolder {
    ImageView countryImage;
    TextView countryName;
    TextView countryCode;
    TextView countryCurrency;
    TextView tag;

    public CountyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
