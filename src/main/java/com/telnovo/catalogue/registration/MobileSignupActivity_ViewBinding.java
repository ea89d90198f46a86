package com.telnovo.catalogue.registration;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.telnovo.catalogue.R;

public class MobileSignupActivity_ViewBinding implements Unbinder {
  public MobileSignupActivity_ViewBinding(MobileSignupActivity target, View source) {
    target.imgProfile = c_2.b(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
  }
}
