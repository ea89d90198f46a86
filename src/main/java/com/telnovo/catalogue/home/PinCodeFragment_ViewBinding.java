/*
 * Binds PinCodeFragment's recyclerView to the R.id.note_recycler_view view inside source.
 * Utils.findRequiredViewAsType throws if that view is absent or is not a RecyclerView, and unbind
 * leaves the field as set.
 */
package com.telnovo.catalogue.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class PinCodeFragment_ViewBinding implements Unbinder {
    public PinCodeFragment_ViewBinding(PinCodeFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
