/*
 * ButterKnife binder for CreateServiceActivity18062021. It assigns the
 * bottom_sheet_service_creation view found in the source view to layoutBottomSheet, fails if that
 * view is missing, and its unbind does nothing.
 */
package com.telnovo.catalogue.catalogue;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class CreateServiceActivity18062021_ViewBinding implements Unbinder {
  public CreateServiceActivity18062021_ViewBinding( CreateServiceActivity18062021 target, View source) {
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_service_creation, "field 'layoutBottomSheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
