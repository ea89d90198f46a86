/*
 * Sets DisplayCatalogueTypeListlActivity.recyclerView to the R.id.note_recycler_view view within
 * source, throwing an exception if it is missing or not a RecyclerView; unbind leaves the field as
 * it is.
 */
package com.telnovo.catalogue.home1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class DisplayCatalogueTypeListlActivity_ViewBinding implements Unbinder {
    public DisplayCatalogueTypeListlActivity_ViewBinding(DisplayCatalogueTypeListlActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
