/*
 * Opens a colour palette dialog for card three when its colour button is pressed, after unchecking
 * the card's four preset radio buttons. The grid from ColorPalette.createColorGrid is shown in an
 * AlertDialog sized to its content. ThreeColorPickListener receives this listener and the dialog,
 * reaches the activity and swatch through its fields, and applies the chosen colour.
 */
package com.telnovo.catalogue.businesscard;

import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

class ThreeColorButtonListener implements View.OnClickListener {

    /**
     * The pick listener reaches card three's views and threeColorValue through this reference.
     */
    final CardsFormActivity activity;
    /**
     * The swatch that ThreeColorPickListener recolours.
     */
    final RelativeLayout display;

    ThreeColorButtonListener(CardsFormActivity activity, RelativeLayout display) {
        this.activity = activity;
        this.display = display;
    }

    @Override
    public void onClick(View v) {

        // Unchecking all four presets leaves none marked while a palette colour is in use.
        activity.threeRadioOne.setChecked(false);
        activity.threeRadioTwo.setChecked(false);
        activity.threeRadioThree.setChecked(false);
        activity.threeRadioFour.setChecked(false);

        GridView gridView = (GridView) ColorPalette.createColorGrid(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(gridView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The window is shrunk to the grid's size instead of the dialog's default width.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The dialog is passed along so a pick can close it.
        gridView.setOnItemClickListener(new ThreeColorPickListener(this, dialog));
    }
}
