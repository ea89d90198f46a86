/*
 * Holds the image and text views of one service row for a RecyclerView. ButterKnife.bind in the
 * constructor fills them through LightServiceViewHolder_ViewBinding, which it finds by class name.
 */
package com.telnovo.catalogue.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class LightServiceViewHolder extends RecyclerView.ViewHolder {
    TextView cityName;
    TextView serviceStatus;
    ImageView attachmentImage;

    TextView serviceCategory;
    TextView serviceCounty;
    TextView serviceCurrency;
    public LightServiceViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

}
