/*
 * Assigns the holder's attachmentImage from R.id.image_view_attachment, which must exist as an
 * ImageView; unbind clears nothing, so the field keeps its view.
 */
package com.telnovo.catalogue.event;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class EventPhotosViewHolder_ViewBinding implements Unbinder {
  public EventPhotosViewHolder_ViewBinding(EventPhotosViewHolder target, View source) {
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
