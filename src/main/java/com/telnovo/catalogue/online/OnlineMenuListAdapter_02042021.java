/*
 * Declares a filterable RecyclerView adapter and its row holder with the same view fields as
 * OnlineMenuListAdapter, but with no behaviour: it reports zero items, creates no holders, binds
 * nothing and returns no filter. Because getItemCount is 0, a RecyclerView given this adapter
 * never calls onCreateViewHolder or onBindViewHolder. The holder's fields are filled only through
 * its ViewBinding class.
 */
package com.telnovo.catalogue.online;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class OnlineMenuListAdapter_02042021 extends RecyclerView.Adapter<OnlineMenuListAdapter_02042021.ClientMenuViewHolder> implements Filterable {

    /**
     * Filled by OnlineMenuListAdapter_02042021_ViewBinding from a note_recycler_view under a given
     * root view.
     */
    RecyclerView recyclerView;

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public ClientMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(ClientMenuViewHolder clientMenuViewHolder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class ClientMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView productImg;

        TextView serviceName;

        TextView plus;

        TextView minus;

        TextView count;

        TextView productDetails;

        Button addButton;

        LinearLayout plusMinus;

        TextView productPrice;

        TextView productDiscountPrice;

        TextView productMeasure;



        protected ClientMenuViewHolder() {
            super(null);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
