/*
 * Hides the saving indicator layout of the SaveImageListener it was given; it is posted ten
 * seconds after a successful write.
 */
package com.telnovo.catalogue.businesscard;

import android.view.View;

class HideProgressOnSaveRunnable implements Runnable {
    final SaveImageListener listener;
    HideProgressOnSaveRunnable(SaveImageListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.layout.setVisibility(View.GONE);
    }
}
