/*
 * Declares a RecyclerView adapter for services listed by pin code, with three row holder types
 * whose view fields the matching _ViewBinding classes fill in, plus a Filter. As shown it lists no
 * rows: getItemCount returns 0, onBindViewHolder binds nothing, and onCreateViewHolder returns a
 * ClientMenuViewHolder for any viewType.
 */
package com.telnovo.catalogue.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ClientServicePinCodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Package-private so that ClientServicePinCodeListAdapter_ViewBinding can assign it from the
     * note_recycler_view id.
     */
    RecyclerView recyclerView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClientMenuViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Holder for one service row; its package-private fields are written by
     * ClientServicePinCodeListAdapter$ClientMenuViewHolder_ViewBinding, which pairs each field
     * with a layout id.
     */
    public class ClientMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView menuAttachmentImage;
        ImageView serviceAttachmentImage;
        TextView serviceName;
        RatingBar serviceRating;
        TextView users;
        TextView chat;
        TextView call;
        TextView catalogueType;
        LinearLayout onlineMode;
        LinearLayout layoutTopPanel;
        TextView insta;
        TextView view_review;
        TextView catalogue;
        TextView online;
        TextView url;
        TextView review;
        TextView serviceDescription;
        TextView menuImages;
        TextView lastUpdateDateTime;
        TextView txtImageClick;
        TextView deliveryCharge;
        ListView listView;
        Switch simpleSwitch1;

        protected ClientMenuViewHolder() {
            super(null);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Static, unlike ClientMenuViewHolder, so it holds no reference to an adapter instance.
     */
    static class NativeAdHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title, description;
        Button button;

        protected NativeAdHolder() {
            super(null);
        }
    }


    static class NoServiceHolder extends RecyclerView.ViewHolder {
        Button home;
        Button yes;

        protected NoServiceHolder() {
            super(null);
        }
    }

    /**
     * Returns a new Filter on each call. performFiltering runs on a worker thread and yields empty
     * results for any constraint; publishResults runs on the UI thread, so redrawing every row
     * from there is allowed to touch views.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                return new FilterResults();
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
