/*
 * Fills the icon, title, description and button fields of the adapter's ad-row holder from its
 * native_ad_item view when ButterKnife.bind runs in that holder's constructor.
 */
package com.telnovo.catalogue.catalogue;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class CatalogueListAdapter$NativeAdHolder_ViewBinding implements Unbinder {
    public CatalogueListAdapter$NativeAdHolder_ViewBinding(CatalogueListAdapter.NativeAdHolder target, View source) {
        // A missing id or a view of another type makes the lookup throw, naming the field; unbind
        // leaves all four fields set.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
