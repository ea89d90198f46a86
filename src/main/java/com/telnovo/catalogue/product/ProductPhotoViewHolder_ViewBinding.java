/*
 * Fills a photo holder's image field by looking up image_view_attachment in the row view. The
 * lookup throws if that view is missing or is not an ImageView. Unbinding does nothing, so the
 * field stays set.
 */
package com.telnovo.catalogue.product;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ProductPhotoViewHolder_ViewBinding implements Unbinder {
    public ProductPhotoViewHolder_ViewBinding(ProductPhotoViewHolder vh, View view) {
        vh.imageViewAttachment = Utils.findRequiredViewAsType(view, R.id.image_view_attachment, "field 'imageViewAttachment'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
