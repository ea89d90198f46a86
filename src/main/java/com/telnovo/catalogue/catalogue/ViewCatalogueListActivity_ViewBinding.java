/*
 * ButterKnife binding for ViewCatalogueListActivity: the constructor finds note_recycler_view
 * inside the source view and assigns it to recyclerView, failing if it is absent. unbind does
 * nothing.
 */
package com.telnovo.catalogue.catalogue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ViewCatalogueListActivity_ViewBinding implements Unbinder {
  public ViewCatalogueListActivity_ViewBinding(ViewCatalogueListActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
