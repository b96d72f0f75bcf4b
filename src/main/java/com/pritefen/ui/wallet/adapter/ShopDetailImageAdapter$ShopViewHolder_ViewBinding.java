/*
 * Binds the image view of a ShopDetailImageAdapter.ShopViewHolder from a row view and clears it
 * again on unbind. A second unbind throws, because the stored target is already null.
 */
package com.pritefen.ui.wallet.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class ShopDetailImageAdapter$ShopViewHolder_ViewBinding implements Unbinder {
  private ShopDetailImageAdapter.ShopViewHolder target;

  public ShopDetailImageAdapter$ShopViewHolder_ViewBinding(ShopDetailImageAdapter.ShopViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if iv_shop_img is missing or is not a SimpleDraweeView.
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ShopDetailImageAdapter.ShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopImg = null;
  }
}
