/*
 * Binds the three views that GuideGalleryActivity declares with @BindView by looking each id up
 * under a root view, and clears those fields again on unbind. Each lookup fails if the view is
 * missing or has another type.
 */
package com.pritefen.ui.loading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class GuideGalleryActivity_ViewBinding implements Unbinder {
  private GuideGalleryActivity target;

  @UiThread
  public GuideGalleryActivity_ViewBinding(GuideGalleryActivity target) {
    // Without a root, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideGalleryActivity_ViewBinding(GuideGalleryActivity target, View source) {
    this.target = target;

    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mIndicator'", LinearLayout.class);
    target.mPageText = Utils.findRequiredViewAsType(source, R.id.page_tv, "field 'mPageText'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideGalleryActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpage = null;
    target.mIndicator = null;
    target.mPageText = null;
  }
}
