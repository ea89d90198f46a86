/*
 * Assigns VideoViewHolder's attachmentImage, videoDescription and viewCount from
 * R.id.image_view_attachment, txt_video_description and txt_view_count, each of which must exist
 * with the matching view type. unbind is empty, so the fields keep their views after unbinding.
 */
package com.telnovo.catalogue.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class VideoViewHolder_ViewBinding implements Unbinder {
  public VideoViewHolder_ViewBinding(VideoViewHolder target, View source) {
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    target.videoDescription = Utils.findRequiredViewAsType(source, R.id.txt_video_description, "field 'videoDescription'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.txt_view_count, "field 'viewCount'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
