package com.telnovo.catalogue.registration;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.telnovo.catalogue.R;

public class UpdateProfileActivity_ViewBinding implements Unbinder {
  public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source) {
    View view;
    view = c_2.a(source, R.id.img_profile, "field 'imgProfile' and method 'onProfileImageClick'");
    target.imgProfile = c_2.a(view, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onProfileImageClick();
      }
    });
    view = c_2.a(source, R.id.img_plus, "method 'onProfileImageClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onProfileImageClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
