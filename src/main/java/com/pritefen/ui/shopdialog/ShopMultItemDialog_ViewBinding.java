/*
 * Binds seven views from the dialog's layout to its package-private fields by resource id, and
 * clears them again on unbind. The one-argument constructor looks them up in the window's decor
 * view, so the content view must already be set, as it is when binding runs right after
 * setContentView.
 */
package com.pritefen.ui.shopdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.ui.shopdialog.view.ShopDialogBottomView;
import com.pritefen.ui.shopdialog.view.ShopMultItemHeaderView;

public class ShopMultItemDialog_ViewBinding implements Unbinder {
  private ShopMultItemDialog target;

  @UiThread
  public ShopMultItemDialog_ViewBinding(ShopMultItemDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMultItemDialog_ViewBinding(ShopMultItemDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type, so the layout must contain all seven views.
    target.shopClassRecylerview = Utils.findRequiredViewAsType(source, R.id.shop_class_recylerview, "field 'shopClassRecylerview'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.shopMultItemHeader = Utils.findRequiredViewAsType(source, R.id.shop_multItemHeader, "field 'shopMultItemHeader'", ShopMultItemHeaderView.class);
    target.shopMultBottom = Utils.findRequiredViewAsType(source, R.id.shop_mult_bottom, "field 'shopMultBottom'", ShopDialogBottomView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMultItemDialog target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind throw, before the fields are
    // released.
    this.target = null;

    target.shopClassRecylerview = null;
    target.tvTitle = null;
    target.shopMultItemHeader = null;
    target.shopMultBottom = null;
    target.ivClose = null;
    target.rlClose = null;
    target.rlRoot = null;
  }
}
