/*
 * Finds the RecyclerView with id note_recycler_view inside the given view and stores it in
 * CityListActivity.recyclerView. findRequiredViewAsType throws if that view is missing or has
 * another type. unbind does nothing.
 */
package com.telnovo.catalogue.city;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class CityListActivity_ViewBinding implements Unbinder {
    public CityListActivity_ViewBinding(CityListActivity cityListActivity, View view) {
        cityListActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
