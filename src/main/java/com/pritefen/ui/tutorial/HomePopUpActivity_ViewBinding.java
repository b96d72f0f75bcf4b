/*
 * Binds the activity's image view and close button by id from a source view, by default the
 * window's decor view, failing when either is absent, and clears both fields on unbind.
 */
package com.pritefen.ui.tutorial;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class HomePopUpActivity_ViewBinding implements Unbinder {
  private HomePopUpActivity target;

  public HomePopUpActivity_ViewBinding(HomePopUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomePopUpActivity_ViewBinding(HomePopUpActivity target, View source) {
    this.target = target;

    target.ivPopImg = Utils.findRequiredViewAsType(source, R.id.iv_pop_img, "field 'ivPopImg'", SimpleDraweeView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomePopUpActivity target = this.target;
    // A second unbind throws, since the target is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPopImg = null;
    target.ivClose = null;
  }
}
