package com.telnovo.catalogue.catalogue;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.telnovo.catalogue.R;

/**
 * Binds the bottom sheet layout by id.
 */
public class EditCatalogueServiceActivity_ViewBinding implements Unbinder {
  public EditCatalogueServiceActivity_ViewBinding(EditCatalogueServiceActivity target, View source) {
    // The activity also finds catalogueSheet by this same id.
    target.layoutBottomSheet = c_2.b(source, R.id.bottom_sheet_catalogue_modification, "field 'layoutBottomSheet'", LinearLayout.class);
  }
}
