/*
 * Binds the five TextViews of a tag view into its fields by resource id and clears them again on
 * unbind. Each lookup is required, so a layout lacking any of the ids fails at bind time with an
 * exception naming the field.
 */
package com.pritefen.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class HomeTagsView_ViewBinding implements Unbinder {
  private HomeTagsView target;

  @UiThread
  public HomeTagsView_ViewBinding(HomeTagsView target) {
    // The one-argument form searches for the views inside the target itself.
    this(target, target);
  }

  @UiThread
  public HomeTagsView_ViewBinding(HomeTagsView target, View source) {
    this.target = target;

    target.tvSpecialOneSale = Utils.findRequiredViewAsType(source, R.id.tv_special_one_sale, "field 'tvSpecialOneSale'", TextView.class);
    target.tvSpecialTwoSale = Utils.findRequiredViewAsType(source, R.id.tv_special_two_sale, "field 'tvSpecialTwoSale'", TextView.class);
    target.tvSpecialThreesale = Utils.findRequiredViewAsType(source, R.id.tv_special_three_sale, "field 'tvSpecialThreesale'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTagsView target = this.target;
    // unbind works once; a second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpecialOneSale = null;
    target.tvSpecialTwoSale = null;
    target.tvSpecialThreesale = null;
    target.tvDiscount = null;
    target.tvLabel = null;
  }
}
