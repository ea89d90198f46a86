package com.telnovo.catalogue.catalogue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.telnovo.catalogue.R;

/**
 * Assigns recyclerView when ButterKnife.bind runs. The field is null before that call.
 */
public class MyCatalogueListActivity_ViewBinding implements Unbinder {
  public MyCatalogueListActivity_ViewBinding(MyCatalogueListActivity target, View source) {
    target.recyclerView = c_2.b(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }
}
