/*
 * When ButterKnife.bind runs, sets BusinessHomeActivity's recyclerView from the note_recycler_view
 * view. It throws if that id is missing or the view is not a RecyclerView.
 */
package com.telnovo.catalogue.business;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class BusinessHomeActivity_ViewBinding implements Unbinder {
  public BusinessHomeActivity_ViewBinding(BusinessHomeActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
