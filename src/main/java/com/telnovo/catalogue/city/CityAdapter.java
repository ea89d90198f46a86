/*
 * Shows each City in a list as a RecyclerView row with a name, a description and an image.
 * CityListActivity builds a new adapter over its shared city list each time the database data
 * changes.
 */
package com.telnovo.catalogue.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.telnovo.catalogue.R;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityViewHolder> {

    private String title;
    /**
     * The adapter keeps the caller's list by reference, so the row count and the row contents
     * follow whatever the caller puts in that list.
     */
    private List<City> cities;
    private Context context;

    public CityAdapter(List<City> contacts, Context context) {

        this.cities = contacts;
        this.context = context;
        this.title = title;
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {

        final City city = cities.get(position);
        holder.cityName.setText(city.getName());
        // The short-name view shows the city's description, not a separate short name.
        holder.cityShortName.setText(city.getDescription());
        // load the city image into the row
        Glide.with(context)
                .load(city.getImagePath())
                .into( holder.attachmentImage);
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets RecyclerView add the row to its parent itself,
        // while the parent still supplies the row's layout params.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.city_row_list, viewGroup, false);
        return new CityViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }
}
