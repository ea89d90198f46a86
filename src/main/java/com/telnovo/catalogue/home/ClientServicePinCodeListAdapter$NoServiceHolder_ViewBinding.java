/*
 * Binds the two buttons of the no-service row holder, home and yes, by looking up their ids under
 * the row view; a failed lookup throws with the field name, and unbind leaves both fields set.
 */
package com.telnovo.catalogue.home;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ClientServicePinCodeListAdapter$NoServiceHolder_ViewBinding implements Unbinder {
    public ClientServicePinCodeListAdapter$NoServiceHolder_ViewBinding(final ClientServicePinCodeListAdapter.NoServiceHolder target, View source) {
        target.home = Utils.findRequiredViewAsType(source, R.id.button_home, "field 'home'", Button.class);
        target.yes = Utils.findRequiredViewAsType(source, R.id.button_yes, "field 'yes'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
