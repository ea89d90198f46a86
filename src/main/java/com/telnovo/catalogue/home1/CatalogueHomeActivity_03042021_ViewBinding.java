/*
 * Assigns the target activity's recyclerView from the R.id.note_recycler_view view in source,
 * throwing an exception if that view is missing or of another type; unbind changes nothing.
 */
package com.telnovo.catalogue.home1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class CatalogueHomeActivity_03042021_ViewBinding implements Unbinder {
    public CatalogueHomeActivity_03042021_ViewBinding(CatalogueHomeActivity_03042021 target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
