/*
 * Binds the three views of a shopping-cart grouping row's holder from the inflated row, and clears
 * them again. The constructor looks up each view by id and fails if a view is missing or has the
 * wrong type.
 */
package com.pritefen.ui.shoppingcart.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ShoppingCarGroupingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarGroupingAdapter.ViewHolder target;

  public ShoppingCarGroupingAdapter$ViewHolder_ViewBinding(ShoppingCarGroupingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNewTips = Utils.findRequiredViewAsType(source, R.id.tvNewTips, "field 'tvNewTips'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.rlNewView = Utils.findRequiredViewAsType(source, R.id.rl_new_view, "field 'rlNewView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCarGroupingAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once;
    // the local copy is what the fields below are cleared through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewTips = null;
    target.tvNew = null;
    target.rlNewView = null;
  }
}
