/*
 * Fills a SocietyIndexViewHolder's cityName and cityShortName from the text_view_city_name and
 * text_view_city_short_name views under the row. A missing view or non-TextView throws, and unbind
 * leaves both fields set.
 */
package com.telnovo.catalogue.food;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class SocietyIndexViewHolder_ViewBinding implements Unbinder {
    public SocietyIndexViewHolder_ViewBinding(SocietyIndexViewHolder target, View source) {
        target.cityName = Utils.findRequiredViewAsType(source, R.id.text_view_city_name, "field 'cityName'", TextView.class);
        target.cityShortName = Utils.findRequiredViewAsType(source, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
