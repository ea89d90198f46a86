/*
 * Fills the twelve view fields of one OnlineMenuListAdapter row when the holder's constructor
 * calls ButterKnife.bind on the inflated online_menu_row_list view. Each field is found by id and
 * cast, and a missing or mistyped view throws at that moment, so every id here must exist in the
 * row layout. unbind leaves the fields set.
 */
package com.telnovo.catalogue.online;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class OnlineMenuListAdapter$ClientMenuViewHolder_ViewBinding implements Unbinder {
  public OnlineMenuListAdapter$ClientMenuViewHolder_ViewBinding(OnlineMenuListAdapter.ClientMenuViewHolder target,
      View source) {
    target.productImg = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'productImg'", ImageView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'serviceName'", TextView.class);
    target.productCode = Utils.findRequiredViewAsType(source, R.id.txt_product_code, "field 'productCode'", TextView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", TextView.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.added_numbers, "field 'count'", TextView.class);
    target.productDetails = Utils.findRequiredViewAsType(source, R.id.txt_product_details, "field 'productDetails'", TextView.class);
    // The adapter always sets addButton and the plusMinus group to opposite visibility, swapping
    // them as the cart count moves between zero and non-zero.
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_text_button, "field 'addButton'", Button.class);
    target.plusMinus = Utils.findRequiredViewAsType(source, R.id.plus_minus_layout, "field 'plusMinus'", LinearLayout.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.txt_product_price, "field 'productPrice'", TextView.class);
    target.productDiscountPrice = Utils.findRequiredViewAsType(source, R.id.txt_product_discount_price, "field 'productDiscountPrice'", TextView.class);
    target.productMeasure = Utils.findRequiredViewAsType(source, R.id.txt_product_measure, "field 'productMeasure'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
