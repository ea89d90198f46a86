/*
 * Finds the two coupon row text views by id and assigns them to the holder. A missing id throws an
 * IllegalStateException naming the field, and unbind leaves the fields set.
 */
package com.telnovo.catalogue.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class CouponViewHolder_ViewBinding implements Unbinder {
  public CouponViewHolder_ViewBinding(CouponViewHolder target, View source) {
    target.cityName = Utils.findRequiredViewAsType(source, R.id.text_view_city_name, "field 'cityName'", TextView.class);
    target.cityShortName = Utils.findRequiredViewAsType(source, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
