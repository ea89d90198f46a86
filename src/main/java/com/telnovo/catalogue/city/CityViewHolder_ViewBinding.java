/*
 * Fills the three view fields of CityViewHolder by id from a city row view. Each lookup uses
 * findRequiredViewAsType, which throws if the view is absent or has another type.
 * ContactViewHolder_ViewBinding looks up these same three ids.
 */
package com.telnovo.catalogue.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class CityViewHolder_ViewBinding implements Unbinder {
    public CityViewHolder_ViewBinding(CityViewHolder cityViewHolder, View view) {
        cityViewHolder.attachmentImage = Utils.findRequiredViewAsType(view, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        cityViewHolder.cityName = Utils.findRequiredViewAsType(view, R.id.text_view_city_name, "field 'cityName'", TextView.class);
        cityViewHolder.cityShortName = Utils.findRequiredViewAsType(view, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
