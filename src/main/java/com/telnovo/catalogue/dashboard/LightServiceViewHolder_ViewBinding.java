/*
 * Looks up each of LightServiceViewHolder's six views in the row by ID and assigns it to the
 * matching field. findRequiredViewAsType throws if an ID is missing or the view has another type,
 * and uses the quoted field description in its message. unbind is empty, so the holder keeps its
 * view references.
 */
package com.telnovo.catalogue.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class LightServiceViewHolder_ViewBinding implements Unbinder {

    public LightServiceViewHolder_ViewBinding(LightServiceViewHolder target, View source) {
        target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);

        target.cityName  = Utils.findRequiredViewAsType(source, R.id.text_view_city_name, "field 'cityName'", TextView.class);
        target.serviceStatus = Utils.findRequiredViewAsType(source, R.id.txt_service_status, "field 'serviceStatus'", TextView.class);
        // serviceCategory is filled from the view with ID txt_service_type.
        target.serviceCategory = Utils.findRequiredViewAsType(source, R.id.txt_service_type, "field 'serviceCategory'", TextView.class);
        target.serviceCounty = Utils.findRequiredViewAsType(source, R.id.txt_service_county, "field 'serviceCounty'", TextView.class);
        target.serviceCurrency = Utils.findRequiredViewAsType(source, R.id.txt_service_currency, "field 'serviceCurrency'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
