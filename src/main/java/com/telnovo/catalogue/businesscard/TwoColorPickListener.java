/*
 * Applies the colour picked from the palette grid to card two and closes the dialog. The clicked
 * item is cast to int and stored in twoColorValue, then applied to the swatch, the card, the
 * middle layout and the image background, the same four views that card two's preset handler
 * recolours.
 */
package com.telnovo.catalogue.businesscard;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

class TwoColorPickListener implements AdapterView.OnItemClickListener {
    final TwoColorButtonListener buttonListener;
    final AlertDialog dialog;

    TwoColorPickListener(TwoColorButtonListener buttonListener, AlertDialog dialog) {
        this.buttonListener = buttonListener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The adapter item is unboxed, so it must be an Integer colour or ClassCastException is
        // thrown.
        buttonListener.activity.twoColorValue = (int) parent.getItemAtPosition(position);

        buttonListener.display.setBackgroundColor(buttonListener.activity.twoColorValue);
        buttonListener.activity.twoCard.setCardBackgroundColor(buttonListener.activity.twoColorValue);
        buttonListener.activity.twoMiddle.setBackgroundColor(buttonListener.activity.twoColorValue);
        buttonListener.activity.twoImage.setBackgroundColor(buttonListener.activity.twoColorValue);
        // Dismissed only after all four views are recoloured.
        dialog.dismiss();
    }
}
