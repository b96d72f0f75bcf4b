/*
 * Looks up the single ivMerchandise view of a ShoppingCarInventoryAdapter item by id as a
 * SimpleDraweeView, throwing if it is missing, and nulls it on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.pritefen.ui.order.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class ShoppingCarInventoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarInventoryAdapter.ViewHolder target;

  public ShoppingCarInventoryAdapter$ViewHolder_ViewBinding(ShoppingCarInventoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivMerchandise = Utils.findRequiredViewAsType(source, R.id.ivMerchandise, "field 'ivMerchandise'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarInventoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMerchandise = null;
  }
}
