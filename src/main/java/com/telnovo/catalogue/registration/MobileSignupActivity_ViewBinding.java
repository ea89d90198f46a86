/*
 * Assigns the required view img_profile from the source view to the activity's imgProfile field,
 * which loadProfileImage draws into. unbind releases nothing.
 */
package com.telnovo.catalogue.registration;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class MobileSignupActivity_ViewBinding implements Unbinder {
  public MobileSignupActivity_ViewBinding(MobileSignupActivity target, View source) {
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
