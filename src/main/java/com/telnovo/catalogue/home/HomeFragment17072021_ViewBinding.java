/*
 * Sets the fragment's recyclerView from the note_recycler_view id under source, the same id
 * HomeFragment_ViewBinding uses; a missing view throws with the field name, and unbind clears
 * nothing.
 */
package com.telnovo.catalogue.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class HomeFragment17072021_ViewBinding implements Unbinder {
    public HomeFragment17072021_ViewBinding(HomeFragment17072021 target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
