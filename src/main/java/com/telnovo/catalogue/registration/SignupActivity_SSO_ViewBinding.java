/*
 * Binds SignupActivity_SSO's views: it fills imgProfile and makes taps on the profile image and on
 * the plus icon call onProfileImageClick. Both views must exist in the layout.
 */
package com.telnovo.catalogue.registration;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class SignupActivity_SSO_ViewBinding implements Unbinder {
  public SignupActivity_SSO_ViewBinding(final SignupActivity_SSO target, View source) {
    View view;
    // findRequiredView throws if the id is missing, with this text naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'onProfileImageClick'");
    target.imgProfile = Utils.castView(view, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    // The debouncing listener drops rapid repeat taps, so a double tap starts one permission
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_plus, "method 'onProfileImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImageClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
