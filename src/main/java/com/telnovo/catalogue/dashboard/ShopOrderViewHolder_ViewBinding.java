/*
 * Assigns each of ShopOrderViewHolder's nine views from the row by ID when the holder's
 * constructor calls ButterKnife.bind. A missing ID or a view of another type makes
 * findRequiredViewAsType throw, so the row layout must contain all nine. unbind is empty, so the
 * references stay in place.
 */
package com.telnovo.catalogue.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ShopOrderViewHolder_ViewBinding implements Unbinder {

    public ShopOrderViewHolder_ViewBinding(ShopOrderViewHolder target, View source) {
        target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        target.noteTitle = Utils.findRequiredViewAsType(source, R.id.text_view_note_title, "field 'noteTitle'", TextView.class);
        target.noteDesc = Utils.findRequiredViewAsType(source, R.id.text_view_Desc, "field 'noteDesc'", TextView.class);
        target.actualPrice = Utils.findRequiredViewAsType(source, R.id.text_view_act_price, "field 'actualPrice'", TextView.class);
        target.offerPrice = Utils.findRequiredViewAsType(source, R.id.text_view_offer_price, "field 'offerPrice'", TextView.class);
        // deliveryTime is taken from the view with ID text_view_discount, so text set on
        // deliveryTime appears in that view.
        target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.text_view_discount, "field 'deliveryTime'", TextView.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.text_view_order_no, "field 'orderNo'", TextView.class);
        target.orderAmount = Utils.findRequiredViewAsType(source, R.id.text_view_order_amount, "field 'orderAmount'", TextView.class);
        target.contactNo = Utils.findRequiredViewAsType(source, R.id.text_view_contact_no, "field 'contactNo'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
