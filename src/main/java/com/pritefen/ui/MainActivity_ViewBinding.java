/*
 * Butter Knife binding that finds three required views of MainActivity by id under a root view and
 * stores them in its fields; unbind clears them. findRequiredViewAsType throws if an id is missing
 * or its view has another type, naming the field from the description string.
 */
package com.pritefen.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.MainBottomView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mMainFragment = Utils.findRequiredViewAsType(source, R.id.main_fragment, "field 'mMainFragment'", FrameLayout.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mBottomView'", MainBottomView.class);
    target.mIvFloat = Utils.findRequiredViewAsType(source, R.id.home_iv_float, "field 'mIvFloat'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainFragment = null;
    target.mBottomView = null;
    target.mIvFloat = null;
  }
}
