/*
 * Assigns OrderActivity's recyclerView from the note_recycler_view view under the given root. A
 * missing view or a wrong type throws, and unbind does nothing.
 */
package com.telnovo.catalogue.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class OrderActivity_ViewBinding implements Unbinder {
    public OrderActivity_ViewBinding(OrderActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
