/*
 * Wires a SeekProductAdapter.ViewHolder's fields to child views of an inflated row by resource id,
 * then clears them on request. The constructor stores the holder as target and fills all six
 * fields from source; unbind nulls those same fields and drops target, so each binding can be
 * released only once.
 */
package com.pritefen.ui.seek.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class SeekProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeekProductAdapter.ViewHolder target;

  @UiThread
  public SeekProductAdapter$ViewHolder_ViewBinding(SeekProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field if the id is absent from source, and the
    // typed variant also casts to the given class.
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.seek_product_img, "field 'mProductImg'", SimpleDraweeView.class);
    // The close image is fetched untyped because its holder field is a plain View.
    target.mProductColoseImg = Utils.findRequiredView(source, R.id.seek_product_colose_img, "field 'mProductColoseImg'");
    target.mProductImgLayout = Utils.findRequiredViewAsType(source, R.id.seek_product_img_layout, "field 'mProductImgLayout'", FrameLayout.class);
    target.mProductText = Utils.findRequiredViewAsType(source, R.id.seek_product_tv, "field 'mProductText'", TextView.class);
    target.mBuyText = Utils.findRequiredViewAsType(source, R.id.seek_buy_tv, "field 'mBuyText'", TextView.class);
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.seek_product_layout, "field 'mProductLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekProductAdapter.ViewHolder target = this.target;
    // Reading target into a local first lets the second call fail fast instead of clearing fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductImg = null;
    target.mProductColoseImg = null;
    target.mProductImgLayout = null;
    target.mProductText = null;
    target.mBuyText = null;
    target.mProductLayout = null;
  }
}
