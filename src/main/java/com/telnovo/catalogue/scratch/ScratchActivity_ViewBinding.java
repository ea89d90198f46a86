/*
 * Binds ScratchActivity's recyclerView field to the R.id.note_recycler_view view when
 * ButterKnife.bind runs; findRequiredViewAsType throws if that view is absent, and unbind leaves
 * the field set.
 */
package com.telnovo.catalogue.scratch;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ScratchActivity_ViewBinding implements Unbinder {

  @UiThread
  public ScratchActivity_ViewBinding(ScratchActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }

}
