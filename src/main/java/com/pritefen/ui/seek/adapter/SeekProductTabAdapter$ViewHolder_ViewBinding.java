/*
 * Assigns the six row views of a SeekProductTabAdapter.ViewHolder from source by resource id and
 * keeps the holder as target. unbind later nulls the same fields and target. A binding is
 * single-use: it is created once per holder and released once.
 */
package com.pritefen.ui.seek.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class SeekProductTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeekProductTabAdapter.ViewHolder target;

  @UiThread
  public SeekProductTabAdapter$ViewHolder_ViewBinding(SeekProductTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.seek_product_img, "field 'mProductImg'", SimpleDraweeView.class);
    // Here the close image is cast to ImageView, matching the holder field that the tab adapter
    // sets image resources on.
    target.mProductColoseImg = Utils.findRequiredViewAsType(source, R.id.seek_product_colose_img, "field 'mProductColoseImg'", ImageView.class);
    target.mProductImgLayout = Utils.findRequiredViewAsType(source, R.id.seek_product_img_layout, "field 'mProductImgLayout'", FrameLayout.class);
    // A missing id stops construction with an error that names the quoted field, so a layout
    // change that drops a view shows up at inflate time.
    target.mProductText = Utils.findRequiredViewAsType(source, R.id.seek_product_tv, "field 'mProductText'", TextView.class);
    target.mBuyText = Utils.findRequiredViewAsType(source, R.id.seek_buy_tv, "field 'mBuyText'", TextView.class);
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.seek_product_layout, "field 'mProductLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekProductTabAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws because target was nulled by the first call.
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
