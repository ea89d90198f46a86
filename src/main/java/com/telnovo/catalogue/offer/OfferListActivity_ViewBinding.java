/*
 * ButterKnife binding for OfferListActivity: ButterKnife.bind finds this class by name and assigns
 * the view note_recycler_view to recyclerView.
 */
package com.telnovo.catalogue.offer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class OfferListActivity_ViewBinding implements Unbinder {
    public OfferListActivity_ViewBinding(OfferListActivity offerListActivity, View view) {
        offerListActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
