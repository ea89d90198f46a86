/*
 * Shows country rows in a RecyclerView and narrows them by a text query through Android's Filter
 * mechanism. The adapter holds two list references: allCountries is the full list given to the
 * constructor, and countries is the list on screen, which every bind, count and getItem call
 * reads. getFilter hands out one CountyFilter. Its performFiltering builds a new list of matches
 * from allCountries, and its publishResults swaps that list in as countries and redraws.
 */
package com.telnovo.catalogue.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.catalogue.R;

import java.util.ArrayList;
import java.util.List;

public class CountyListAdapter extends RecyclerView.Adapter<CountyViewHolder> implements Filterable {
    /**
     * Rows currently shown. This starts as the same list object as allCountries and is replaced by
     * each filter result.
     */
    private List<CountyModel> countries;
    /**
     * Source for every filter pass, so a narrower query never searches an already filtered list.
     */
    private List<CountyModel> allCountries;
    private Context context;
    private Filter filter;
    private String query;

    public CountyListAdapter(List<CountyModel> countries, Context context) {
        this.countries = countries;
        this.allCountries = countries;
        this.context = context;
        this.query = query;
    }

    @Override
    public CountyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View carListRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_row_list, parent, false);
        return new CountyViewHolder(carListRow);
    }


    public CountyListAdapter() {
        this.context=context;
        this.query=query;
    }

    @Override
    public void onBindViewHolder(CountyViewHolder holder, int position) {
        CountyModel cityModel = countries.get(position);
        holder.countryName.setText(cityModel.getName() + " (" + cityModel.getAbb() + ")");
        holder.countryCode.setText(cityModel.getCode());
        holder.countryImage.setBackgroundResource(cityModel.getLogo());
        holder.countryCurrency.setText(cityModel.getCurrency());
        // The tag view shows the row's position in the current, possibly filtered list, not its
        // position in the full list.
        holder.tag.setText(String.valueOf(position));
    }


    @Override
    public Filter getFilter() {
        // Created once and reused, so all filter requests go through the same instance.
        if (filter == null) {
            filter = new CountyFilter();
        }
        return filter;
    }

    private class CountyFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            System.out.println("constraint" + constraint);
            FilterResults results = new FilterResults();
            List<CountyModel> countries = allCountries;
            // A null or empty query restores the full list. Otherwise the query is upper-cased and
            // trimmed, and the name is compared after the same treatment, while code and
            // abbreviation are compared as stored. For the query " in " the test string is "IN",
            // so a name "India" matches as "INDIA".
            if (constraint != null && constraint.length() != 0) {
                ArrayList<CountyModel> fRecords = new ArrayList<CountyModel>();
                for (final CountyModel f : countries) {
                    if (f.getName().toUpperCase().trim().contains(constraint.toString().toUpperCase().trim()) || f.getCode().contains(constraint.toString().toUpperCase().trim()) || f.getAbb().contains(constraint.toString().toUpperCase().trim())) {
                        fRecords.add(f);
                    }
                }
                System.out.println("fRecords" + fRecords);
                results.values = fRecords;
                results.count = fRecords.size();
            } else {
                results.values = countries;
                results.count = countries.size();
                System.out.println("noteList" + countries.size());
            }
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering has run on a worker thread, and only
            // here is the displayed list replaced.
            countries = (ArrayList<CountyModel>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * The row at this position of the list on screen, which may be filtered.
     */
    public CountyModel getItem(int position) {
        return countries.get(position);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

}
