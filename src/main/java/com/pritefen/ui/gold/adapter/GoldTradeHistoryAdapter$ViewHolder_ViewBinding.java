/*
 * Binds the three text views of a gold trade history row holder by id from the row view, and
 * clears them again on unbind so the holder no longer references the row's views.
 */
package com.pritefen.ui.gold.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class GoldTradeHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoldTradeHistoryAdapter.ViewHolder target;

  public GoldTradeHistoryAdapter$ViewHolder_ViewBinding(GoldTradeHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type, and the
    // quoted field name goes into the message.
    target.tvGoldType = Utils.findRequiredViewAsType(source, R.id.tv_gold_type, "field 'tvGoldType'", TextView.class);
    target.tvGoldTime = Utils.findRequiredViewAsType(source, R.id.tv_gold_time, "field 'tvGoldTime'", TextView.class);
    target.tvGoldTradeValue = Utils.findRequiredViewAsType(source, R.id.tv_gold_trade_value, "field 'tvGoldTradeValue'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldTradeHistoryAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldType = null;
    target.tvGoldTime = null;
    target.tvGoldTradeValue = null;
  }
}
