/*
 * Holds one lookup row's two text views, looked up by id in the inflated row when the holder is
 * built. LookupAdapter writes only into cityName, so cityShortName keeps whatever the layout gives
 * it.
 */
package com.telnovo.catalogue.lookup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnovo.catalogue.R;

public class LookupViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_view_city_name)
    TextView cityName;
    @BindView(R.id.text_view_city_short_name)
    TextView cityShortName;
    public LookupViewHolder(View itemView) {
        super(itemView);
        // Binding here in the constructor makes both fields non-null before onBindViewHolder reads
        // cityName.
        ButterKnife.bind(this,itemView);
    }
}
