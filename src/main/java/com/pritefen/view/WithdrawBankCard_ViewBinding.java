/*
 * Binds WithdrawBankCard's total, withdrawn, balance-detail and applied texts plus its apply
 * button by id. unbind sets each of those five fields back to null. Because the card's initView
 * attaches a click listener to balanceDetail right after binding, that id must exist in
 * view_withdraw_bankcard, or binding fails before the listener is set.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class WithdrawBankCard_ViewBinding implements Unbinder {
  private WithdrawBankCard target;

  public WithdrawBankCard_ViewBinding(WithdrawBankCard target) {
    // The card searches its own children.
    this(target, target);
  }

  public WithdrawBankCard_ViewBinding(WithdrawBankCard target, View source) {
    this.target = target;

    target.mTotalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'mTotalText'", TextView.class);
    target.mWithdrawText = Utils.findRequiredViewAsType(source, R.id.withdraw_text, "field 'mWithdrawText'", TextView.class);
    target.balanceDetail = Utils.findRequiredViewAsType(source, R.id.balanceDetail, "field 'balanceDetail'", TextView.class);
    target.mApplyText = Utils.findRequiredViewAsType(source, R.id.apply_text, "field 'mApplyText'", TextView.class);
    // The lookup is typed as Button, so apply_btn must be a Button in the layout or the cast check
    // fails.
    target.mApplyBtn = Utils.findRequiredViewAsType(source, R.id.apply_btn, "field 'mApplyBtn'", Button.class);
  }

  @Override
  public void unbind() {
    WithdrawBankCard target = this.target;
    // Clearing target first means a repeated unbind is reported instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalText = null;
    target.mWithdrawText = null;
    target.balanceDetail = null;
    target.mApplyText = null;
    target.mApplyBtn = null;
  }
}
