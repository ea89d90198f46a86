/*
 * Binds the address list's RecyclerView for ButterKnife.bind: the constructor looks up
 * note_recycler_view in the given view, stores it in recyclerView, and fails if it is absent.
 */
package com.telnovo.catalogue.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class AddressListActivity_ViewBinding implements Unbinder {
    public AddressListActivity_ViewBinding(AddressListActivity addAddressActivity, View view) {
        addAddressActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
