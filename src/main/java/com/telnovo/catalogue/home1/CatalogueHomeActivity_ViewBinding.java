/*
 * Looks up R.id.note_recycler_view in source and stores it in CatalogueHomeActivity.recyclerView.
 * A missing or wrongly typed view raises an exception, and unbind leaves the field untouched.
 */
package com.telnovo.catalogue.home1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class CatalogueHomeActivity_ViewBinding implements Unbinder {
    public CatalogueHomeActivity_ViewBinding(CatalogueHomeActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
