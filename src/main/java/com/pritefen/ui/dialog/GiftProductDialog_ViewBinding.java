/*
 * Finds GiftProductDialog's close button, subtitle and item container in the source view. When the
 * one-argument constructor is used, that source is the dialog's decor view. The ids use
 * underscores (iv_close, tv_sub_title, ll_item) unlike the field names. No listener is attached
 * here; the dialog wires its own in setListener.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class GiftProductDialog_ViewBinding implements Unbinder {
  private GiftProductDialog target;

  public GiftProductDialog_ViewBinding(GiftProductDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftProductDialog_ViewBinding(GiftProductDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftProductDialog target = this.target;
    // Clearing works once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSubTitle = null;
    target.llItem = null;
  }
}
