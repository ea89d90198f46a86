/*
 * Sets KiranaOnlineActivity's recyclerView and layoutBottomSheet from the given root view; each
 * lookup throws when its id is absent or has another type, and unbind clears nothing.
 */
package com.telnovo.catalogue.online;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class KiranaOnlineActivity_ViewBinding implements Unbinder {
    public KiranaOnlineActivity_ViewBinding(final KiranaOnlineActivity target, View source) {

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_online, "field 'layoutBottomSheet'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
