/*
 * Feeds Service rows to a RecyclerView and filters them by service name or owner name. The adapter
 * shows the list in services, while filtering always searches allServices. A search replaces
 * services with the matching subset and refreshes the whole view.
 */
package com.telnovo.catalogue.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.catalogue.R;
import com.telnovo.catalogue.seller.Service;

import java.util.ArrayList;
import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<LightServiceViewHolder> implements Filterable{
    private Context context;
    private List<Service> services;
    /**
     * Unfiltered source for every search; the constructor assigns the same list object as
     * services.
     */
    private List<Service> allServices;
    private String query;
    private Filter filter;

    /**
     * The caller's list is held by reference, not copied, so services and allServices start out as
     * one list.
     */
    public ServiceListAdapter(List<Service> services, Context context){
        this.services = services;
        this.allServices= services;
        this.context = context;
        this.query = query;
    }

    @Override
    public LightServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.light_service_row_list,parent,false);

        LightServiceViewHolder viewHolder = new LightServiceViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(LightServiceViewHolder holder, int position) {


        // The position indexes the current, possibly filtered, list.
        Service list = services.get(position);

        holder.cityName.setText(list.getServiceName());
        holder.serviceStatus.setText(stName(list.getStatus()));
        holder.serviceCategory.setText(list.getServiceCategory());
        holder.serviceCounty.setText(list.getCountyName());
        holder.serviceCurrency.setText(list.getCurrency());

        // Load the service image into the row
        com.bumptech.glide.Glide.with(context).load(list.getImageId()).into(holder.attachmentImage);

    }



    @Override
    public int getItemCount() {
        return services.size();
    }


    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread, so
     * services is only replaced on the UI thread.
     */
    private class ServiceFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            System.out.println("constraint"+constraint);
            FilterResults results = new FilterResults();
            List<Service> source = allServices;
            // A null or empty query restores the full source list.
            if (constraint != null && constraint.length() != 0) {
                ArrayList<Service> noteList = new ArrayList<>();
                for (Service list : source) {
                    boolean addService = false;
                    // Matching is case-insensitive substring search. The name is trimmed but the
                    // owner name is not, and the query is trimmed for both. Example: " tea "
                    // matches the name "Green Tea Shop".
                    if(list.getServiceName().toUpperCase().trim().contains(constraint.toString().toUpperCase().trim())) {
                        addService = true;
                    }
                    if(list.getOwnerName().toUpperCase().contains(constraint.toString().toUpperCase().trim())) {
                        addService = true;
                    }

                    if(addService == true) {
                        noteList.add(list);
                    }
                }
                System.out.println("fRecords"+noteList);
                results.values = noteList;
                results.count = noteList.size();
            } else {
                results.values = source;
                results.count = source.size();
                System.out.println("noteList"+source.size());
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Replaces the displayed list and redraws every row.
            services = (ArrayList<Service>) filterResults.values;
            ServiceListAdapter.this.notifyDataSetChanged();
        }
    }
    @Override
    public Filter getFilter() {
        // Created lazily and reused for every later search.
        if (filter == null)
            filter = new ServiceFilter();

        return filter;
    }

    /**
     * Maps status "P" to "Approval Pending" and "A" to "Active", ignoring case; any other value,
     * including null, yields an empty string.
     */
    private String stName(String st){

        String stName ="";

        if("P".equalsIgnoreCase(st)){
            stName = "Approval Pending";
        }else if("A".equalsIgnoreCase(st)){
            stName = "Active";
        }

        return stName;
    }
}
