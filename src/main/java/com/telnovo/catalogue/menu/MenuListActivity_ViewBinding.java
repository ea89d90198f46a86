/*
 * Assigns MenuListActivity's recyclerView from the view with ID note_recycler_view;
 * findRequiredViewAsType fails the bind when that view is missing or has another type, and unbind
 * does nothing.
 */
package com.telnovo.catalogue.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class MenuListActivity_ViewBinding implements Unbinder {
    public MenuListActivity_ViewBinding(MenuListActivity target, View source) {

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
