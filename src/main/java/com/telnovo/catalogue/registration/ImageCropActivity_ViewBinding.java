/*
 * Wires up an ImageCropActivity's views. The profile image is stored in the activity's imgProfile
 * field, and both it and the plus icon call onProfileImageClick when tapped. Construction throws
 * with the quoted description if a view is missing or if the profile view is not an ImageView.
 */
package com.telnovo.catalogue.registration;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ImageCropActivity_ViewBinding implements Unbinder {
    public ImageCropActivity_ViewBinding(final ImageCropActivity target, View view) {
        View view2 = Utils.findRequiredView(view, R.id.img_profile, "field 'imgProfile' and method 'onProfileImageClick'");
        target.imgProfile = Utils.castView(view2, R.id.img_profile, "field 'imgProfile'", ImageView.class);
        // Debouncing listeners ignore clicks that arrive before the first click's re-enable runs
        // on the main thread. A quick double tap therefore calls the method once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onProfileImageClick();
            }
        });
        Utils.findRequiredView(view, R.id.img_plus, "method 'onProfileImageClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onProfileImageClick();
            }
        });
    }

    /**
     * Does nothing, so the field and both listeners stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
