/*
 * Fills EventPhotosListActivity's recyclerView from the R.id.note_recycler_view view, which must
 * exist as a RecyclerView; unbind does nothing.
 */
package com.telnovo.catalogue.event;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class EventPhotosListActivity_ViewBinding implements Unbinder {
  public EventPhotosListActivity_ViewBinding(EventPhotosListActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
