/*
 * Binding that ButterKnife.bind uses for CountyViewHolder. Its constructor looks up each row view
 * by id in the inflated layout and assigns it to the holder's fields, and unbind leaves those
 * fields set.
 */
package com.telnovo.catalogue.country;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class CountyViewHolder_ViewBinding implements Unbinder {
  public CountyViewHolder_ViewBinding(CountyViewHolder target, View source) {
    // Each lookup throws an IllegalStateException naming the field when the id is missing from the
    // row layout.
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
