/*
 * Sets the adapter's recyclerView field to the note_recycler_view RecyclerView found under the
 * given root view, throwing if it is absent or has another type; unbind does nothing.
 */
package com.telnovo.catalogue.online;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class OnlineMenuListAdapter_02042021_ViewBinding implements Unbinder {
  public OnlineMenuListAdapter_02042021_ViewBinding(OnlineMenuListAdapter_02042021 target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
