/*
 * Wires MainActivity's views by id when bound to a source view. The toggle button and the bottom
 * sheet layout are stored in the target's fields. Three buttons get debouncing click handlers that
 * call toggleBottomSheet, showBottomSheetDialog and showBottomSheetDialogFragment. Every lookup
 * throws if its id is missing from source, and the description string names the field or method in
 * that error.
 */
package com.telnovo.catalogue.bottomsheet;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_bottom_sheet, "field 'btnBottomSheet' and method 'toggleBottomSheet'");
    target.btnBottomSheet = Utils.castView(view, R.id.btn_bottom_sheet, "field 'btnBottomSheet'", Button.class);
    // A debouncing listener ignores clicks on any debounced view until the main thread runs its
    // pending reset, so a double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleBottomSheet();
      }
    });
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    // The view variable is reused here because this button has only a click method and no field.
    view = Utils.findRequiredView(source, R.id.btn_bottom_sheet_dialog, "method 'showBottomSheetDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBottomSheetDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_sheet_dialog_fragment, "method 'showBottomSheetDialogFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBottomSheetDialogFragment();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
