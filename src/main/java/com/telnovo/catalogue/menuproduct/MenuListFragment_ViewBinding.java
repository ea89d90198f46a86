/*
 * Assigns the fragment's recyclerView from note_recycler_view in the inflated layout;
 * ButterKnife.bind calls this constructor by class name, and unbind releases nothing.
 */
package com.telnovo.catalogue.menuproduct;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class MenuListFragment_ViewBinding implements Unbinder {

    public MenuListFragment_ViewBinding(MenuListFragment admin_homeFragment, View view) {
        admin_homeFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
