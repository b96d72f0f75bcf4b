/*
 * Looks up the single ivLoop view of an OrderVIPImageAdapter row by id and casts it to
 * SimpleDraweeView, then clears that field on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.pritefen.ui.order.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class OrderVIPImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderVIPImageAdapter.ViewHolder target;

  public OrderVIPImageAdapter$ViewHolder_ViewBinding(OrderVIPImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivLoop = Utils.findRequiredViewAsType(source, R.id.ivLoop, "field 'ivLoop'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    OrderVIPImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoop = null;
  }
}
