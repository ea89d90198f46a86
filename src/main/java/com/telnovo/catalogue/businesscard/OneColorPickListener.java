/*
 * Applies the colour picked from the palette grid to card one and closes the palette dialog. The
 * clicked item is cast to int and stored in the activity's oneColorValue, then that value colours
 * the inner layout, the card, the company name text, the divider line and the swatch, the same
 * views that card one's preset radios recolour.
 */
package com.telnovo.catalogue.businesscard;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

class OneColorPickListener implements AdapterView.OnItemClickListener {
    final OneColorButtonListener buttonListener;
    final AlertDialog dialog;

    OneColorPickListener(OneColorButtonListener buttonListener, AlertDialog dialog) {
        this.buttonListener = buttonListener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The adapter item is unboxed to an int colour; a non-Integer item throws
        // ClassCastException.
        buttonListener.activity.oneColorValue = (int) parent.getItemAtPosition(position);
        buttonListener.activity.oneInnerLayout.setBackgroundColor(buttonListener.activity.oneColorValue);
        buttonListener.activity.oneCard.setCardBackgroundColor(buttonListener.activity.oneColorValue);
        buttonListener.activity.oneCompanyName.setTextColor(buttonListener.activity.oneColorValue);
        buttonListener.activity.oneLine.setBackgroundColor(buttonListener.activity.oneColorValue);
        buttonListener.display.setBackgroundColor(buttonListener.activity.oneColorValue);
        // Dismissed only after every view is recoloured.
        dialog.dismiss();
    }
}
