/*
 * Holds the status switch and the service-name text of one row. When the holder is built,
 * ButterKnife.bind fills both fields through MenuCloseViewHolder_ViewBinding.
 */
package com.telnovo.catalogue.close;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MenuCloseViewHolder extends RecyclerView.ViewHolder {

    Switch  shopStatus;

    TextView serviceName;



    public MenuCloseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
