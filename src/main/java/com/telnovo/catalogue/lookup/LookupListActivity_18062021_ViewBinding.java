/*
 * Binds LookupListActivity_18062021's recyclerView field to the note_recycler_view view found in a
 * given source view, and clears it on unbind. The first unbind nulls target, so a second unbind
 * throws.
 */
package com.telnovo.catalogue.lookup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class LookupListActivity_18062021_ViewBinding implements Unbinder {
  private LookupListActivity_18062021 target;

  public LookupListActivity_18062021_ViewBinding(LookupListActivity_18062021 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, and
    // the message names "field 'recyclerView'".
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LookupListActivity_18062021 target = this.target;
    // target was set to null by an earlier unbind, so repeating the call fails fast instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
