/*
 * Fills the holder's five fields from the row view by ID: country_img as an ImageView, and
 * country_name, country_code, country_currency and tag as TextViews. Each lookup uses
 * Utils.findRequiredViewAsType, which throws an exception naming the field when the view is
 * missing or has the wrong type, so the row layout must contain all five. unbind does nothing, so
 * the fields stay set.
 */
package com.telnovo.catalogue.home1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class CatalogueListViewHolder_ViewBinding implements Unbinder {
    public CatalogueListViewHolder_ViewBinding(CatalogueListViewHolder target, View source) {
        target.countryImage = Utils.findRequiredViewAsType(source, R.id.country_img, "field 'countryImage'", ImageView.class);
        target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
        target.countryCurrency = Utils.findRequiredViewAsType(source, R.id.country_currency, "field 'countryCurrency'", TextView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
