/*
 * Fills the four view fields of a native ad row holder by looking up their ids under the row view
 * and casting each one to its widget type. A missing or mismatched view throws in the constructor
 * with the field name in its message, and unbind releases nothing.
 */
package com.telnovo.catalogue.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ClientServicePinCodeListAdapter$NativeAdHolder_ViewBinding implements Unbinder {
    public ClientServicePinCodeListAdapter$NativeAdHolder_ViewBinding(final ClientServicePinCodeListAdapter.NativeAdHolder target, View source) {
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
