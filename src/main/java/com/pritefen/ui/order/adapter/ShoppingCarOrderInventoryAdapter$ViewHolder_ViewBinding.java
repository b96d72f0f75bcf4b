/*
 * Binds a ShoppingCarOrderInventoryAdapter.ViewHolder to its row. The constructor finds the
 * inventory view in the inflated layout and stores it on the holder, and unbind clears that field
 * again.
 */
package com.pritefen.ui.order.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.ShoppingCarInventoryView;

public class ShoppingCarOrderInventoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarOrderInventoryAdapter.ViewHolder target;

  public ShoppingCarOrderInventoryAdapter$ViewHolder_ViewBinding(
      ShoppingCarOrderInventoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.inventoryView = Utils.findRequiredViewAsType(source, R.id.inventoryView, "field 'inventoryView'", ShoppingCarInventoryView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarOrderInventoryAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call fails here instead of touching a released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inventoryView = null;
  }
}
