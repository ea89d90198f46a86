/*
 * ButterKnife binding for ProductSummaryListActivity_02042021. ButterKnife.bind runs the
 * constructor, which looks up the list and bottom sheet by id in source and sets the activity's
 * fields.
 */
package com.telnovo.catalogue.checkout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ProductSummaryListActivity_02042021_ViewBinding implements Unbinder {
  public ProductSummaryListActivity_02042021_ViewBinding(ProductSummaryListActivity_02042021 target, View source) {
    // Throws if either id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_summary, "field 'layoutBottomSheet'", LinearLayout.class);
  }

  /**
   * Nothing is cleared, so the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
