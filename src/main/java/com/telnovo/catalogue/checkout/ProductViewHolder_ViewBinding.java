/*
 * ButterKnife binding for ProductViewHolder. Its constructor runs when each holder is created; it
 * finds the row's image and five text views by id under source and writes them into the holder's
 * fields.
 */
package com.telnovo.catalogue.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ProductViewHolder_ViewBinding implements Unbinder {
  public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
    // Each id must exist in the inflated row with the listed view type, or creating the holder
    // throws.
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.txt_product_price, "field 'productPrice'", TextView.class);
    target.productQty = Utils.findRequiredViewAsType(source, R.id.txt_product_qty, "field 'productQty'", TextView.class);
    target.productSize = Utils.findRequiredViewAsType(source, R.id.txt_product_size, "field 'productSize'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'totalPrice'", TextView.class);
  }

  /**
   * Unbinding does nothing, so the holder keeps its views.
   */
  @Override
  public void unbind() {
  }
}
