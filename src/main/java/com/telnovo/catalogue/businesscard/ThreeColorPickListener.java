/*
 * Applies the colour picked from the palette grid to card three and closes the dialog. The clicked
 * item is cast to int, stored in threeColorValue, and applied to the swatch, the card background
 * and the inner layout. Text colours stay unchanged, matching card three's preset handler.
 */
package com.telnovo.catalogue.businesscard;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

class ThreeColorPickListener implements AdapterView.OnItemClickListener {
    final ThreeColorButtonListener buttonListener;
    final AlertDialog dialog;

    ThreeColorPickListener(ThreeColorButtonListener buttonListener, AlertDialog dialog) {
        this.buttonListener = buttonListener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // A non-Integer adapter item would throw ClassCastException at this cast.
        buttonListener.activity.threeColorValue = (int) parent.getItemAtPosition(position);

        buttonListener.display.setBackgroundColor(buttonListener.activity.threeColorValue);
        buttonListener.activity.threeCard.setCardBackgroundColor(buttonListener.activity.threeColorValue);
        buttonListener.activity.threeInner.setBackgroundColor(buttonListener.activity.threeColorValue);

        // Dismissed only after the views are recoloured.
        dialog.dismiss();
    }
}
