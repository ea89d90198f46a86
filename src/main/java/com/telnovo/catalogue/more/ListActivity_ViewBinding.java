/*
 * Sets ListActivity.recyclerView from the view with id note_recycler_view inside the given source
 * view. The call throws if that id is missing or is not a RecyclerView, and the empty unbind
 * leaves the field set.
 */
package com.telnovo.catalogue.more;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ListActivity_ViewBinding implements Unbinder {
  public ListActivity_ViewBinding(ListActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
