package com.telnovo.catalogue.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.telnovo.catalogue.R;

public class ShopOrderViewHolder_ViewBinding implements Unbinder {

    /**
     * Each field pairs with one row-layout ID. deliveryTime pairs with text_view_discount, so
     * renaming that ID changes where delivery time is shown.
     */
    public ShopOrderViewHolder_ViewBinding(ShopOrderViewHolder target, View source) {
        target.attachmentImage = c_2.b(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        target.noteTitle = c_2.b(source, R.id.text_view_note_title, "field 'noteTitle'", TextView.class);
        target.noteDesc = c_2.b(source, R.id.text_view_Desc, "field 'noteDesc'", TextView.class);
        target.actualPrice = c_2.b(source, R.id.text_view_act_price, "field 'actualPrice'", TextView.class);
        target.offerPrice = c_2.b(source, R.id.text_view_offer_price, "field 'offerPrice'", TextView.class);
        target.deliveryTime = c_2.b(source, R.id.text_view_discount, "field 'deliveryTime'", TextView.class);
        target.orderNo = c_2.b(source, R.id.text_view_order_no, "field 'orderNo'", TextView.class);
        target.orderAmount = c_2.b(source, R.id.text_view_order_amount, "field 'orderAmount'", TextView.class);
        target.contactNo = c_2.b(source, R.id.text_view_contact_no, "field 'contactNo'", TextView.class);
    }

    /**
     * Nothing is cleared on unbind, so fields keep their views.
     */
    @Override
    public void unbind() {

    }
}
