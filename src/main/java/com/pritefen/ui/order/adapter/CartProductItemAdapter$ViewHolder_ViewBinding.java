/*
 * Binds the four views of a CartProductItemAdapter.ViewHolder row by id: a name text, a promotion
 * text, a RelativeLayout and a clear text. It nulls them on unbind, which may run only once.
 */
package com.pritefen.ui.order.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class CartProductItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartProductItemAdapter.ViewHolder target;

  /**
   * The adapter builds this holder from item_shoppingcar_merchandise, so that layout must declare
   * all four ids, or binding throws.
   */
  public CartProductItemAdapter$ViewHolder_ViewBinding(CartProductItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tvPromotion, "field 'tvPromotion'", TextView.class);
    target.rlInvalid = Utils.findRequiredViewAsType(source, R.id.rlInvalid, "field 'rlInvalid'", RelativeLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
  }

  @Override
  public void unbind() {
    CartProductItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPromotion = null;
    target.rlInvalid = null;
    target.tvClear = null;
  }
}
