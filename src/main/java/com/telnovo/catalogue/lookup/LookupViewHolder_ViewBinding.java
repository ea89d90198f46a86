/*
 * Fills LookupViewHolder's cityName and cityShortName from a row view and clears both on unbind.
 * Both views are required, so a row layout lacking either id fails while the holder is being
 * built.
 */
package com.telnovo.catalogue.lookup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class LookupViewHolder_ViewBinding implements Unbinder {
  private LookupViewHolder target;

  public LookupViewHolder_ViewBinding(LookupViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if their id is missing or is not a TextView, and the message names the
    // field, for example "field 'cityName'".
    target.cityName = Utils.findRequiredViewAsType(source, R.id.text_view_city_name, "field 'cityName'", TextView.class);
    target.cityShortName = Utils.findRequiredViewAsType(source, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
  }

  @Override
  public void unbind() {
    LookupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw at the guard above, while this call still
    // clears both fields.
    this.target = null;

    target.cityName = null;
    target.cityShortName = null;
  }
}
