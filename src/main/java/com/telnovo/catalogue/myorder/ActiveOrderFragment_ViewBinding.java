/*
 * Finds note_recycler_view in the source view and assigns it to the fragment's recyclerView.
 * findRequiredViewAsType throws if the view is missing or is not a RecyclerView. unbind releases
 * nothing.
 */
package com.telnovo.catalogue.myorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ActiveOrderFragment_ViewBinding implements Unbinder {
  public ActiveOrderFragment_ViewBinding(ActiveOrderFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
