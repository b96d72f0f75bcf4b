/*
 * Binds the coupon manager activity's tab bar, pager, loading view and header from the window's
 * layout into its fields, and clears them again on unbind.
 */
package com.pritefen.ui.discount;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;

public class DiscountManagerActivity_ViewBinding implements Unbinder {
  private DiscountManagerActivity target;

  @UiThread
  public DiscountManagerActivity_ViewBinding(DiscountManagerActivity target) {
    // Searches the activity window's decor view, so setContentView must have run first, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountManagerActivity_ViewBinding(DiscountManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has another type, so
    // a bound field is never null.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
  }

  @Override
  public void unbind() {
    DiscountManagerActivity target = this.target;
    // Unbinding is allowed once. A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.loadingView = null;
    target.commonHeadView = null;
  }
}
