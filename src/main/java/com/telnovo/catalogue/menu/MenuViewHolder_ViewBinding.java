/*
 * Looks up the row's image and its two text views by ID and assigns them to the holder's fields.
 * Because findRequiredViewAsType is used, a missing or mismatched view fails when the holder is
 * built rather than later. unbind clears nothing, so the holder keeps its view references.
 */
package com.telnovo.catalogue.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class MenuViewHolder_ViewBinding implements Unbinder {
    public MenuViewHolder_ViewBinding(MenuViewHolder target, View source) {


        target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        target.cityName = Utils.findRequiredViewAsType(source, R.id.text_view_city_name, "field 'cityName'", TextView.class);
        target.cityShortName = Utils.findRequiredViewAsType(source, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
