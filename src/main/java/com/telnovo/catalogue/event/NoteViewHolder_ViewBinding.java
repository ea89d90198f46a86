/*
 * Looks up five views in a row by ID and assigns them to NoteViewHolder's fields:
 * image_view_attachment as an ImageView, and text_view_note_title, text_view_Desc, image_upload
 * and video_upload as TextViews. Each lookup is required, so a row layout missing any of these
 * IDs, or holding another view type there, fails when bound. unbind does nothing.
 */
package com.telnovo.catalogue.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class NoteViewHolder_ViewBinding implements Unbinder {
  public NoteViewHolder_ViewBinding(NoteViewHolder target, View source) {
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    target.noteTitle = Utils.findRequiredViewAsType(source, R.id.text_view_note_title, "field 'noteTitle'", TextView.class);
    target.noteDesc = Utils.findRequiredViewAsType(source, R.id.text_view_Desc, "field 'noteDesc'", TextView.class);
    // image_upload and video_upload are both bound as TextView, so the layout must use text views
    // for them.
    target.imageUpload = Utils.findRequiredViewAsType(source, R.id.image_upload, "field 'imageUpload'", TextView.class);
    target.videoUpload = Utils.findRequiredViewAsType(source, R.id.video_upload, "field 'videoUpload'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
