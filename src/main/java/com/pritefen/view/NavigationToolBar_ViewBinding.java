/*
 * Binds NavigationToolBar's navigation row and indicator image to their layout views when
 * ButterKnife.bind(this) runs; findRequiredViewAsType throws if either id is missing or has
 * another view type. unbind nulls both fields and throws if it is called a second time.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class NavigationToolBar_ViewBinding implements Unbinder {
  private NavigationToolBar target;

  public NavigationToolBar_ViewBinding(NavigationToolBar target) {
    this(target, target);
  }

  public NavigationToolBar_ViewBinding(NavigationToolBar target, View source) {
    this.target = target;

    target.mNavigationLayout = Utils.findRequiredViewAsType(source, R.id.viewpage_navigation, "field 'mNavigationLayout'", LinearLayout.class);
    target.mViewPageIndicator = Utils.findRequiredViewAsType(source, R.id.viewpage_indicator, "field 'mViewPageIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    NavigationToolBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationLayout = null;
    target.mViewPageIndicator = null;
  }
}
