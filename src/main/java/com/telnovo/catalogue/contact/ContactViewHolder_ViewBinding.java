/*
 * Assigns the four view fields of ContactViewHolder by id from a contact row view, using
 * findRequiredViewAsType, which throws if any view is missing or has the wrong type. The image id
 * and the two text ids are the ones CityViewHolder_ViewBinding also looks up, and
 * txt_service_status is the only id added.
 */
package com.telnovo.catalogue.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ContactViewHolder_ViewBinding implements Unbinder {
    public ContactViewHolder_ViewBinding(ContactViewHolder contactViewHolder, View view) {
        contactViewHolder.attachmentImage = Utils.findRequiredViewAsType(view, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        contactViewHolder.cityName = Utils.findRequiredViewAsType(view, R.id.text_view_city_name, "field 'cityName'", TextView.class);
        contactViewHolder.cityShortName = Utils.findRequiredViewAsType(view, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
        contactViewHolder.serviceStatus = Utils.findRequiredViewAsType(view, R.id.txt_service_status, "field 'serviceStatus'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
