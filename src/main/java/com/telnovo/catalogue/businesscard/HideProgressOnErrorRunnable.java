/*
 * Hides the saving indicator layout of the SaveImageListener it was given; it is posted ten
 * seconds after a save that threw.
 */
package com.telnovo.catalogue.businesscard;

import android.view.View;

class HideProgressOnErrorRunnable implements Runnable {
    final SaveImageListener listener;
    HideProgressOnErrorRunnable(SaveImageListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.layout.setVisibility(View.GONE);
    }
}
