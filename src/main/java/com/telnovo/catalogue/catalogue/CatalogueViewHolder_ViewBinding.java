/*
 * Sets the four view fields of the top-level CatalogueViewHolder from a row view, using the same
 * ids as the adapter's product holder. ButterKnife.bind given such a holder runs this constructor,
 * and each lookup throws, naming the field, if its id is missing or mistyped.
 */
package com.telnovo.catalogue.catalogue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class CatalogueViewHolder_ViewBinding implements Unbinder {
    public CatalogueViewHolder_ViewBinding(CatalogueViewHolder target, View source) {
        target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.txt_view_name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.txt_view_price, "field 'price'", TextView.class);
        target.offerPrice = Utils.findRequiredViewAsType(source, R.id.txt_view_offer_price, "field 'offerPrice'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
