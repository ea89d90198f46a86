/*
 * Assigns the adapter's recyclerView field from the view with id note_recycler_view under source,
 * cast to RecyclerView; the lookup throws with the field name if the view is missing, and unbind
 * clears nothing.
 */
package com.telnovo.catalogue.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ClientServicePinCodeListAdapter_ViewBinding implements Unbinder {
    public ClientServicePinCodeListAdapter_ViewBinding(ClientServicePinCodeListAdapter target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
