/*
 * Binds the buy text, the price text and the renew row of WalletBarView from the source hierarchy
 * by id. unbind nulls all three and clears the target reference.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class WalletBarView_ViewBinding implements Unbinder {
  private WalletBarView target;

  public WalletBarView_ViewBinding(WalletBarView target) {
    // The target serves as its own lookup root.
    this(target, target);
  }

  public WalletBarView_ViewBinding(WalletBarView target, View source) {
    this.target = target;

    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rlRenew = Utils.findRequiredViewAsType(source, R.id.rlRenew, "field 'rlRenew'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WalletBarView target = this.target;
    // The cleared target makes a repeated unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuy = null;
    target.tvPrice = null;
    target.rlRenew = null;
  }
}
