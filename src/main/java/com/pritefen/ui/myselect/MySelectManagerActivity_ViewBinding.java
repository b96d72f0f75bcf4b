/*
 * Binds the six views that MySelectManagerActivity uses to its fields by resource id, and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor does the lookups, and each Utils.findRequiredViewAsType call throws if
 * the id is absent or the view has a different type. A layout change therefore fails when the
 * binding is created, not later when a field is used.
 */
package com.pritefen.ui.myselect;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MySelectHeaderView;
import com.pritefen.view.scrollableLayout.ScrollableLayout;
import com.pritefen.view.stickyheaderviewpager.tab.SlidingTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MySelectManagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private MySelectManagerActivity target;

  public MySelectManagerActivity_ViewBinding(MySelectManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySelectManagerActivity_ViewBinding(MySelectManagerActivity target, View source) {
    this.target = target;

    target.mTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'mTopview'", MySelectHeaderView.class);
    target.mStlStick = Utils.findRequiredViewAsType(source, R.id.stl_stick, "field 'mStlStick'", SlidingTabLayout.class);
    target.mVpScroll = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mVpScroll'", ViewPager.class);
    target.mSlRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mSlRoot'", ScrollableLayout.class);
    target.mPflRoot = Utils.findRequiredViewAsType(source, R.id.pfl_root, "field 'mPflRoot'", PtrClassicFrameLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MySelectManagerActivity target = this.target;
    // A binding can be unbound only once: a second call finds target already null and throws
    // instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopview = null;
    target.mStlStick = null;
    target.mVpScroll = null;
    target.mSlRoot = null;
    target.mPflRoot = null;
    target.mLoadingView = null;
  }
}
