/*
 * Binds catalogue type models to row views and narrows them by a text query through Android's
 * Filter. Filtering always reads allCatalogueTypes, and publishResults swaps the result into
 * catalogueTypes, which binding and the item count use. The filter object is made on first request
 * and then reused.
 */
package com.telnovo.catalogue.home1;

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

/**
 * Lists catalogue types in catalogue_type_row_list rows. catalogueTypes is the list on screen and
 * allCatalogueTypes the unfiltered source. The country_code view of each row shows the type's
 * catalogueCode, which DisplayCatalogueTypeListlActivity reads back when a row is tapped.
 */
public class CatalogueListAdapter2 extends RecyclerView.Adapter<CatalogueListViewHolder> implements Filterable {
    private List<CatalogueTypeModel> catalogueTypes;
    private List<CatalogueTypeModel> allCatalogueTypes;
    private Context context;
    private Filter filter;

    public CatalogueListAdapter2() {
        this(new ArrayList<CatalogueTypeModel>(), null);
    }

    public CatalogueListAdapter2(List<CatalogueTypeModel> catalogueTypes, Context context) {
        this.catalogueTypes = catalogueTypes;
        // Both fields start as the same list. Filtering only reassigns catalogueTypes, so
        // allCatalogueTypes keeps every row for the next search.
        this.allCatalogueTypes = catalogueTypes;
        this.context = context;
    }

    @Override
    public CatalogueListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.catalogue_type_row_list, parent, false);
        return new CatalogueListViewHolder(row);
    }

    @Override
    public void onBindViewHolder(CatalogueListViewHolder holder, int position) {
        CatalogueTypeModel catalogueTypeModel = catalogueTypes.get(position);
        holder.countryName.setText(catalogueTypeModel.getCatalogueType());
        holder.countryCode.setText(catalogueTypeModel.getCatalogueCode());
        // getCatalogueImg is used as a drawable resource id, so it must name an existing resource.
        holder.countryImage.setBackgroundResource(catalogueTypeModel.getCatalogueImg());
        // The currency view is blanked on every bind, and the tag gets the row position as text,
        // e.g. "3" for the fourth row. After a search, that is the position in the filtered list.
        holder.countryCurrency.setText("");
        holder.tag.setText(String.valueOf(position));
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CatalogueTypeFilter();
        }
        return filter;
    }

    private class CatalogueTypeFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Every search starts from the full list. A null or empty query brings back all rows;
            // otherwise a row matches when its name or code contains the query, ignoring case.
            List<CatalogueTypeModel> source = allCatalogueTypes;
            if (constraint != null && constraint.length() != 0) {
                // Trimming makes " foo " match as "FOO". A query of spaces alone becomes empty,
                // which every name contains, so all rows are kept.
                String query = constraint.toString().toUpperCase().trim();
                ArrayList<CatalogueTypeModel> fRecords = new ArrayList<>();
                for (CatalogueTypeModel model : source) {
                    // A null name or code counts as empty text, so it matches only an empty query
                    // rather than throwing.
                    String type = model.getCatalogueType() == null ? "" : model.getCatalogueType().toUpperCase();
                    String code = model.getCatalogueCode() == null ? "" : model.getCatalogueCode().toUpperCase();
                    if (type.contains(query) || code.contains(query)) {
                        fRecords.add(model);
                    }
                }
                results.values = fRecords;
                results.count = fRecords.size();
            } else {
                // The source list itself is handed back, not a copy, so the shown list and the
                // source become the same object again.
                results.values = source;
                results.count = source.size();
            }
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter delivers results here on the main thread. The whole list is redrawn because
            // no finer change events are sent.
            catalogueTypes = (List<CatalogueTypeModel>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return catalogueTypes.size();
    }
}
