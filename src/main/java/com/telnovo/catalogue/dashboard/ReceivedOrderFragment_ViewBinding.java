/*
 * Fills ReceivedOrderFragment's recyclerView from the note_recycler_view view when
 * ButterKnife.bind runs. unbind is empty, so nothing is cleared.
 */
package com.telnovo.catalogue.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ReceivedOrderFragment_ViewBinding implements Unbinder {

    public ReceivedOrderFragment_ViewBinding(ReceivedOrderFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
