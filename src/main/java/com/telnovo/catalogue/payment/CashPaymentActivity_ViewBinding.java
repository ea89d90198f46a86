/*
 * Fills the view fields of CashPaymentActivity when ButterKnife.bind(this) runs in its onCreate,
 * so binding must come before the order is placed and the views are touched. Each lookup finds the
 * view by id and casts it. If the view is missing or of another type, it fails with an exception
 * that names the field.
 */
package com.telnovo.catalogue.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.telnovo.catalogue.R;

public class CashPaymentActivity_ViewBinding implements Unbinder {
    public CashPaymentActivity_ViewBinding(CashPaymentActivity target, View source) {
        target.lblStatus = Utils.findRequiredViewAsType(source, R.id.lbl_status, "field 'lblStatus'", TextView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
        target.iconStatus = Utils.findRequiredViewAsType(source, R.id.icon_status, "field 'iconStatus'", ImageView.class);
        target.statusMessage = Utils.findRequiredViewAsType(source, R.id.status_message, "field 'statusMessage'", TextView.class);
        target.responseTitle = Utils.findRequiredViewAsType(source, R.id.title_status, "field 'responseTitle'", TextView.class);
        target.scratchCard = Utils.findRequiredViewAsType(source, R.id.btn_scratch_card, "field 'scratchCard'", TextView.class);
        target.layoutOrderPlaced = Utils.findRequiredViewAsType(source, R.id.layout_order_placed, "field 'layoutOrderPlaced'", LinearLayout.class);
    }

    /**
     * Releases nothing; the fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
