/*
 * Applies the colour picked from the palette grid to card four and then closes the palette dialog.
 * The item at the clicked position is cast to int and stored in the activity's fourColorValue, and
 * that same value colours the swatch, the two line bars, the inner image background, the card
 * background, and the company name and business type text. The views are reached through the
 * button listener's activity and display fields.
 */
package com.telnovo.catalogue.businesscard;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

class FourColorPickListener implements AdapterView.OnItemClickListener {
    final FourColorButtonListener buttonListener;
    final AlertDialog dialog;

    FourColorPickListener(FourColorButtonListener buttonListener, AlertDialog dialog) {
        this.buttonListener = buttonListener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The cast unboxes the adapter item, so ColorPalette's adapter must hold Integer colours;
        // any other item type throws ClassCastException.
        buttonListener.activity.fourColorValue = (int) parent.getItemAtPosition(position);

        buttonListener.display.setBackgroundColor(buttonListener.activity.fourColorValue);
        buttonListener.activity.fourLine1.setBackgroundColor(buttonListener.activity.fourColorValue);
        buttonListener.activity.fourLine2.setBackgroundColor(buttonListener.activity.fourColorValue);
        buttonListener.activity.fourInnerImage.setBackgroundColor(buttonListener.activity.fourColorValue);
        buttonListener.activity.fourCard.setCardBackgroundColor(buttonListener.activity.fourColorValue);

        // Card four shows its colour on the company name and business type text as well as on the
        // backgrounds.
        buttonListener.activity.fourCompanyName.setTextColor(buttonListener.activity.fourColorValue);
        buttonListener.activity.fourBusinessType.setTextColor(buttonListener.activity.fourColorValue);

        // Dismissed only after all views are recoloured.
        dialog.dismiss();
    }
}
