/*
 * Assigns the fragment's recyclerView from note_recycler_view, the same id MenuListFragment uses,
 * since both inflate admin_home_fragment; findRequiredViewAsType throws if the view is missing.
 */
package com.telnovo.catalogue.menuproduct;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ProductPhotoListFragment_ViewBinding implements Unbinder {

    public ProductPhotoListFragment_ViewBinding(ProductPhotoListFragment admin_homeFragment, View view) {
        admin_homeFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
