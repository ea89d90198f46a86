/*
 * Assigns OffersFragment's recyclerView from the view with id note_recycler_view under the given
 * root. findRequiredViewAsType throws when that view is missing or is not a RecyclerView. unbind
 * leaves the field set.
 */
package com.telnovo.catalogue.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class OffersFragment_ViewBinding implements Unbinder {
    public OffersFragment_ViewBinding(OffersFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
