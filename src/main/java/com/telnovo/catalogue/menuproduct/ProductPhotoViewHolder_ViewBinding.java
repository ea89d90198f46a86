/*
 * Assigns each ProductPhotoViewHolder field from its view id in the row passed as source.
 * findRequiredViewAsType throws when an id is missing or the view has a different type, so the
 * inflated row layout must contain all six ids with matching view classes. unbind is empty, so the
 * holder keeps its view references after unbinding.
 */
package com.telnovo.catalogue.menuproduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telnovo.catalogue.R;

public class ProductPhotoViewHolder_ViewBinding implements Unbinder {
  public ProductPhotoViewHolder_ViewBinding(ProductPhotoViewHolder target, View source) {
    target.attachmentImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    target.noteTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_note_title, "field 'noteTitle'", TextView.class);
    target.noteDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_Desc, "field 'noteDesc'", TextView.class);
    target.actualPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_act_price, "field 'actualPrice'", TextView.class);
    target.offerPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_offer_price, "field 'offerPrice'", TextView.class);
    target.createdBy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.createdBy, "field 'createdBy'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
