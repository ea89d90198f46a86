/*
 * Feeds a list of LookupModel rows into a RecyclerView. Each row is inflated from lookup_row_list
 * into a LookupViewHolder, and binding writes only the model's name into that holder's cityName
 * view.
 */
package com.telnovo.catalogue.lookup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.catalogue.R;

import java.util.List;

public class LookupAdapter extends RecyclerView.Adapter<LookupViewHolder> {
    /**
     * Kept by reference without a copy, so the caller's list and the adapter share the same items
     * and the same size.
     */
    private List<LookupModel> items;
    private String title;

    public LookupAdapter(List<LookupModel> items,Context context) {
        this.items = items;
        this.title = title;
    }

    @Override
    public LookupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself; the parent is
        // passed only so the row's layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lookup_row_list, parent, false);
        return new LookupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LookupViewHolder holder, int position) {
        // The RecyclerView supplies positions from 0 to getItemCount() - 1, so this index stays
        // inside items.
        LookupModel item = items.get(position);
        holder.cityName.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
