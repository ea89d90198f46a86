/*
 * ButterKnife binding for MyCatalogueListActivity: the constructor finds note_recycler_view inside
 * the source view and assigns it to recyclerView, failing when the view is missing. unbind does
 * nothing.
 */
package com.telnovo.catalogue.catalogue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class MyCatalogueListActivity_ViewBinding implements Unbinder {
  public MyCatalogueListActivity_ViewBinding(MyCatalogueListActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
