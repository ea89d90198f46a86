/*
 * Binding that ButterKnife.bind uses to look up the bottom sheet layout by id and store it in
 * layoutBottomSheet; unbind does nothing.
 */
package com.telnovo.catalogue.catalogue;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class EditCatalogueServiceActivity_ViewBinding implements Unbinder {
  public EditCatalogueServiceActivity_ViewBinding(EditCatalogueServiceActivity target, View source) {
    // Fails if the layout has no such view or it is not a LinearLayout.
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_catalogue_modification, "field 'layoutBottomSheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
