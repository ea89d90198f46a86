/*
 * ButterKnife view binding for CardViewHolder. It finds the attachment image and the share button
 * by id in the row view and assigns them to the holder. Each lookup fails if the view is missing
 * or of another type, and unbind clears nothing.
 */
package com.telnovo.catalogue.card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class CardViewHolder_ViewBinding implements Unbinder {
    public CardViewHolder_ViewBinding(CardViewHolder target, View view) {
        // The quoted text names the target field in the error message if the lookup fails.
        target.attachmentImage = Utils.findRequiredViewAsType(view, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        target.share = Utils.findRequiredViewAsType(view, R.id.btn_share, "field 'share'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
