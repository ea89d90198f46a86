/*
 * Looks up the switch simpleSwitch1 and the service-name text view in a row and assigns them to
 * MenuCloseViewHolder. findRequiredViewAsType throws if either view is missing or has an
 * unexpected type, so the row layout must contain both.
 */
package com.telnovo.catalogue.close;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class MenuCloseViewHolder_ViewBinding implements Unbinder {
    public MenuCloseViewHolder_ViewBinding(MenuCloseViewHolder menuCloseViewHolder, View view) {
        menuCloseViewHolder.shopStatus = Utils.findRequiredViewAsType(view, R.id.simpleSwitch1, "field 'shopStatus'", Switch.class);
        menuCloseViewHolder.serviceName = Utils.findRequiredViewAsType(view, R.id.view_service_name, "field 'serviceName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
