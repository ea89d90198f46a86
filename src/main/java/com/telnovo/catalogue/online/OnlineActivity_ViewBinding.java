/*
 * Binds three fields of an OnlineActivity by id from the given root view: the product list, the
 * bottom sheet and a TextView held in search. Each lookup throws when the view is absent or has
 * another type, and unbind leaves the fields as they are.
 */
package com.telnovo.catalogue.online;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class OnlineActivity_ViewBinding implements Unbinder {
  public OnlineActivity_ViewBinding(OnlineActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_online, "field 'layoutBottomSheet'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.txt_view_by_search_box, "field 'search'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
