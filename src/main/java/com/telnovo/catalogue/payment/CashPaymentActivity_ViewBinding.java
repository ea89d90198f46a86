package com.telnovo.catalogue.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.wang.avi.AVLoadingIndicatorView;
import com.telnovo.catalogue.R;

/**
 * Fills the view fields that CashPaymentActivity reads. Every id here must exist in the source
 * view, and the target fields must stay non-private so this class can assign them from the same
 * package.
 */
public class CashPaymentActivity_ViewBinding implements Unbinder {
    public CashPaymentActivity_ViewBinding(CashPaymentActivity target, View source) {
        target.lblStatus = c_2.b(source, R.id.lbl_status, "field 'lblStatus'", TextView.class);
        target.loader = c_2.b(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
        target.iconStatus = c_2.b(source, R.id.icon_status, "field 'iconStatus'", ImageView.class);
        target.statusMessage = c_2.b(source, R.id.status_message, "field 'statusMessage'", TextView.class);
        target.responseTitle = c_2.b(source, R.id.title_status, "field 'responseTitle'", TextView.class);
        target.scratchCard = c_2.b(source, R.id.btn_scratch_card, "field 'scratchCard'", TextView.class);
        target.layoutOrderPlaced = c_2.b(source, R.id.layout_order_placed, "field 'layoutOrderPlaced'", LinearLayout.class);
    }
}
