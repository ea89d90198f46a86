/*
 * Assigns the address row's four TextViews for ButterKnife.bind, looking each one up by id in the
 * row view and failing if any is missing or of another type.
 */
package com.telnovo.catalogue.address;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class AddressViewHolder_ViewBinding implements Unbinder {
    public AddressViewHolder_ViewBinding(AddressViewHolder noteViewHolder, View view) {
        noteViewHolder.name = Utils.findRequiredViewAsType(view, R.id.text_view_name, "field 'name'", TextView.class);
        noteViewHolder.workProfile = Utils.findRequiredViewAsType(view, R.id.text_view_work_profile, "field 'workProfile'", TextView.class);
        noteViewHolder.address = Utils.findRequiredViewAsType(view, R.id.text_view_address, "field 'address'", TextView.class);
        noteViewHolder.workingHours = Utils.findRequiredViewAsType(view, R.id.text_view_working_hours, "field 'workingHours'", TextView.class);
    }

    /**
     * Leaves the fields assigned; nothing is released on unbind.
     */
    @Override
    public void unbind() {
    }
}
