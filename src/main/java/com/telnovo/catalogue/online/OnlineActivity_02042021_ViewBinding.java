/*
 * Binds the two view fields of OnlineActivity_02042021 by id, the product list and the bottom
 * sheet, when ButterKnife.bind runs in its onCreate. Each lookup throws if the view is missing or
 * has another type, and unbind does nothing.
 */
package com.telnovo.catalogue.online;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class OnlineActivity_02042021_ViewBinding implements Unbinder {
  public OnlineActivity_02042021_ViewBinding(OnlineActivity_02042021 target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_online, "field 'layoutBottomSheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
