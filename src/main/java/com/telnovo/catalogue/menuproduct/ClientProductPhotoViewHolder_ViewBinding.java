/*
 * Looks up the row's two views by id and assigns them to the holder's fields; ButterKnife.bind
 * finds this class by its name and calls the two-argument constructor.
 */
package com.telnovo.catalogue.menuproduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ClientProductPhotoViewHolder_ViewBinding implements Unbinder {



    public ClientProductPhotoViewHolder_ViewBinding(ClientProductPhotoViewHolder clientPhotoViewHolder, View view) {

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
        clientPhotoViewHolder.imageViewAttachment = Utils.findRequiredViewAsType(view, R.id.image_view_attachment, "field 'imageViewAttachment'", ImageView.class);
        clientPhotoViewHolder.description1 = Utils.findRequiredViewAsType(view, R.id.description1, "field 'description1'", TextView.class);
    }

    @Override
    public void unbind() {
    }


}
