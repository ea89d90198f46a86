/*
 * ButterKnife binding for OfferViewHolder that assigns each field from the row view by id.
 * findRequiredViewAsType throws an exception naming the field when the id is missing from the
 * layout, so a row layout without any of these six views fails when the holder is created. The
 * fields must stay non-private for these direct assignments.
 */
package com.telnovo.catalogue.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class OfferViewHolder_ViewBinding implements Unbinder {
    public OfferViewHolder_ViewBinding(OfferViewHolder offerViewHolder, View view) {
        offerViewHolder.attachmentImage = Utils.findRequiredViewAsType(view, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        offerViewHolder.offerName = Utils.findRequiredViewAsType(view, R.id.text_view_offer, "field 'offerName'", TextView.class);
        offerViewHolder.removeOffer = Utils.findRequiredViewAsType(view, R.id.text_view_remove, "field 'removeOffer'", TextView.class);
        offerViewHolder.viewSociety = Utils.findRequiredViewAsType(view, R.id.text_view_society, "field 'viewSociety'", TextView.class);
        offerViewHolder.share = Utils.findRequiredViewAsType(view, R.id.txt_share, "field 'share'", TextView.class);
        offerViewHolder.edit = Utils.findRequiredViewAsType(view, R.id.txt_edit, "field 'edit'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
