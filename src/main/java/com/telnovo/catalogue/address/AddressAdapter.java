/*
 * Shows a list of address records in a RecyclerView, one row per model, inflating a fixed row
 * layout and copying each model's name, both address lines and contact number into the row's text
 * views. The list is kept as given, not copied, so the row count follows its current size.
 */
package com.telnovo.catalogue.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.catalogue.R;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressViewHolder> {

    private List<AddressModel> addressList;
    private String label;

    public AddressAdapter(List<AddressModel> addresses,Context ctx) {
        this.addressList = addresses;
        this.label = label;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_row_address_list, parent, false);
        return new AddressViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AddressViewHolder holder, final int position) {
        // The position comes from RecyclerView and stays below getItemCount, so the lookup is in
        // range.
        AddressModel address = addressList.get(position);
        holder.name.setText(address.getUserName());

        holder.workProfile.setText(address.getUserAddress1());
        holder.address.setText(address.getUserAddress2());
        holder.workingHours.setText(address.getUserContactNo());
    }


    @Override
    public int getItemCount() {
        return addressList.size();
    }
}
