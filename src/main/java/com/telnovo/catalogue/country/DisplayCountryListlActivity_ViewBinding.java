/*
 * Binding for DisplayCountryListlActivity that finds the RecyclerView by id in the given root view
 * and stores it in the activity's recyclerView field. Because unbind does nothing, the reference
 * stays set.
 */
package com.telnovo.catalogue.country;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class DisplayCountryListlActivity_ViewBinding implements Unbinder {
  public DisplayCountryListlActivity_ViewBinding(DisplayCountryListlActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
