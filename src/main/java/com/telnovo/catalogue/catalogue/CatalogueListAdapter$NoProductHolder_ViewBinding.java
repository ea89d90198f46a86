/*
 * Fills the home and yes buttons of the adapter's placeholder-row holder from its no_product_item
 * view; a missing or mistyped id throws, naming the field.
 */
package com.telnovo.catalogue.catalogue;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class CatalogueListAdapter$NoProductHolder_ViewBinding implements Unbinder {
    public CatalogueListAdapter$NoProductHolder_ViewBinding(CatalogueListAdapter.NoProductHolder target, View source) {
        target.home = Utils.findRequiredViewAsType(source, R.id.button_home, "field 'home'", Button.class);
        target.yes = Utils.findRequiredViewAsType(source, R.id.button_yes, "field 'yes'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
