/*
 * Fills all twenty view fields of a MyOrderViewHolder from the row's root view, one lookup per
 * field. findRequiredViewAsType searches source for each id. When the view is absent or of another
 * type, it throws IllegalStateException with the quoted description naming the field, so the row
 * layout must contain every id. unbind releases nothing.
 */
package com.telnovo.catalogue.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class MyOrderViewHolder_ViewBinding implements Unbinder {
  public MyOrderViewHolder_ViewBinding(MyOrderViewHolder target, View source) {
    // The only non-text view; the other nineteen fields are all TextViews.
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    target.noteTitle = Utils.findRequiredViewAsType(source, R.id.text_view_note_title, "field 'noteTitle'", TextView.class);
    target.noteDesc = Utils.findRequiredViewAsType(source, R.id.text_view_Desc, "field 'noteDesc'", TextView.class);
    // The price and delivery views are looked up one by one; a renamed id in the layout breaks
    // only its own line.
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.text_view_act_price, "field 'actualPrice'", TextView.class);
    target.offerPrice = Utils.findRequiredViewAsType(source, R.id.text_view_offer_price, "field 'offerPrice'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.text_view_delivery_time, "field 'deliveryTime'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.text_view_order_no, "field 'orderNo'", TextView.class);
    target.deliveryOption = Utils.findRequiredViewAsType(source, R.id.text_view_delivery_option, "field 'deliveryOption'", TextView.class);
    // The four Time fields, acceptedTime, preparingTime, ODTime and deliveredTime, share their
    // stage names with the label pairs bound below.
    target.acceptedTime = Utils.findRequiredViewAsType(source, R.id.text_view_accepted_time, "field 'acceptedTime'", TextView.class);
    target.preparingTime = Utils.findRequiredViewAsType(source, R.id.text_view_preparing_time, "field 'preparingTime'", TextView.class);
    target.ODTime = Utils.findRequiredViewAsType(source, R.id.text_view_OD_time, "field 'ODTime'", TextView.class);
    target.deliveredTime = Utils.findRequiredViewAsType(source, R.id.text_view_delivered_time, "field 'deliveredTime'", TextView.class);
    // Each stage, accepted, preparing, OD and delivered, binds two views whose ids differ only by
    // a trailing 1, and binding fails unless the layout keeps both.
    target.accepted = Utils.findRequiredViewAsType(source, R.id.text_view_accepted, "field 'accepted'", TextView.class);
    target.accepted1 = Utils.findRequiredViewAsType(source, R.id.text_view_accepted1, "field 'accepted1'", TextView.class);
    target.preparing = Utils.findRequiredViewAsType(source, R.id.text_view_preparing, "field 'preparing'", TextView.class);
    target.preparing1 = Utils.findRequiredViewAsType(source, R.id.text_view_preparing1, "field 'preparing1'", TextView.class);
    target.OD = Utils.findRequiredViewAsType(source, R.id.text_view_OD, "field 'OD'", TextView.class);
    target.OD1 = Utils.findRequiredViewAsType(source, R.id.text_view_OD1, "field 'OD1'", TextView.class);
    target.delivered = Utils.findRequiredViewAsType(source, R.id.text_view_delivered, "field 'delivered'", TextView.class);
    target.delivered1 = Utils.findRequiredViewAsType(source, R.id.text_view_delivered1, "field 'delivered1'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
