/*
 * Copies the icon, market label and amount label from a view tree into a MarketSumView's fields by
 * id, checking each view's type. unbind nulls those fields and refuses a second call.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class MarketSumView_ViewBinding implements Unbinder {
  private MarketSumView target;

  public MarketSumView_ViewBinding(MarketSumView target) {
    // The view itself is used as the tree to search, which fits views that inflate their layout
    // into themselves.
    this(target, target);
  }

  public MarketSumView_ViewBinding(MarketSumView target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tvMarket, "field 'tvMarket'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketSumView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvMarket = null;
    target.tvMoney = null;
  }
}
