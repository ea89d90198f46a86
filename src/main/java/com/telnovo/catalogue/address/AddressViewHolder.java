/*
 * Row holder for the address list; its constructor calls ButterKnife.bind, which fills the four
 * package-private TextView fields through AddressViewHolder_ViewBinding.
 */
package com.telnovo.catalogue.address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class AddressViewHolder extends  RecyclerView.ViewHolder {

    TextView name;

    TextView workProfile;

    TextView address;

    TextView workingHours;

    public AddressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
