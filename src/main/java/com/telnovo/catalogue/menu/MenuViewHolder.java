/*
 * Row holder with two text views and an image; ButterKnife.bind in the constructor fills them from
 * the row's item view through MenuViewHolder_ViewBinding.
 */
package com.telnovo.catalogue.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MenuViewHolder extends RecyclerView.ViewHolder {

    TextView cityName;

    TextView cityShortName;

    ImageView attachmentImage;


    public MenuViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
