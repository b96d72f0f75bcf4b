/*
 * Looks up the image, name text and selection overlay of one PublishProductAdapter row by id under
 * source and stores them in the holder, and unbind clears those three fields again.
 */
package com.pritefen.ui.seek.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class PublishProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishProductAdapter.ViewHolder target;

  public PublishProductAdapter$ViewHolder_ViewBinding(PublishProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view found there has
    // another type.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'mImage'", SimpleDraweeView.class);
    target.mProductText = Utils.findRequiredViewAsType(source, R.id.empty_product_tv, "field 'mProductText'", TextView.class);
    target.mSelectProductLayout = Utils.findRequiredViewAsType(source, R.id.select_product_layout, "field 'mSelectProductLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PublishProductAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mProductText = null;
    target.mSelectProductLayout = null;
  }
}
