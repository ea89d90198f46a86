/*
 * Fills the seven view fields of the adapter's product-row holder from its inflated row.
 * ButterKnife.bind, called in that holder's constructor, finds this class by the holder's binary
 * name plus "_ViewBinding". It then runs this constructor with the holder and its root view, so
 * the fields are set before onBindViewHolder reads them.
 */
package com.telnovo.catalogue.catalogue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class CatalogueListAdapter$CatalogueViewHolder_ViewBinding implements Unbinder {
    public CatalogueListAdapter$CatalogueViewHolder_ViewBinding(CatalogueListAdapter.CatalogueViewHolder target, View source) {
        // Each lookup throws, naming the field, when the id is missing from the layout or belongs
        // to a view of another type.
        target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.txt_view_name, "field 'name'", TextView.class);
        target.productCode = Utils.findRequiredViewAsType(source, R.id.txt_view_product_code, "field 'productCode'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.txt_view_price, "field 'price'", TextView.class);
        target.offerPrice = Utils.findRequiredViewAsType(source, R.id.txt_view_offer_price, "field 'offerPrice'", TextView.class);
        target.percentage = Utils.findRequiredViewAsType(source, R.id.txt_view_percentage, "field 'percentage'", TextView.class);
        target.linearLayoutContent = Utils.findRequiredViewAsType(source, R.id.linear_layout_content, "field 'linearLayoutContent'", LinearLayout.class);
    }

    /**
     * Empty, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
