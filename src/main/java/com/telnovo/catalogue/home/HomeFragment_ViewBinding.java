/*
 * Sets HomeFragment's recyclerView from note_recycler_view, cast to RecyclerView, when
 * ButterKnife.bind runs in onCreateView; a missing view throws with the field name, and unbind
 * clears nothing.
 */
package com.telnovo.catalogue.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
