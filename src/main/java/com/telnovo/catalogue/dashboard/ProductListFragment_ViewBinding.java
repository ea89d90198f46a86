/*
 * Fills ProductListFragment's recyclerView from the note_recycler_view view when ButterKnife.bind
 * is called. unbind does nothing, so the field keeps its reference.
 */
package com.telnovo.catalogue.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ProductListFragment_ViewBinding implements Unbinder {

    public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
