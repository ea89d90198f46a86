/*
 * Looks up the note_recycler_view view in source, casts it to RecyclerView and stores it in the
 * adapter's recyclerView field, throwing if it is missing; unbind does nothing.
 */
package com.telnovo.catalogue.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ClientMenuListAdapter_ViewBinding implements Unbinder {
  public ClientMenuListAdapter_ViewBinding(ClientMenuListAdapter target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {}
}
