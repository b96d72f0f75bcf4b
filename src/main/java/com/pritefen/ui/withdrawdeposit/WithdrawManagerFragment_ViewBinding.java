/*
 * Connects WithdrawManagerFragment's view fields to the views in its inflated layout and releases
 * them again. The constructor looks up each id under source with findRequiredViewAsType, which
 * fails when the view is absent or has another type, and unbind sets the same seven fields back to
 * null. The fragment gets this object from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.pritefen.ui.withdrawdeposit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.BankCardInfo;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MyListView;
import com.pritefen.view.WithdrawBankCard;

public class WithdrawManagerFragment_ViewBinding implements Unbinder {
  private WithdrawManagerFragment target;

  public WithdrawManagerFragment_ViewBinding(WithdrawManagerFragment target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mWithdrawCard = Utils.findRequiredViewAsType(source, R.id.withdraw_card, "field 'mWithdrawCard'", BankCardInfo.class);
    target.mWithdrawInfo = Utils.findRequiredViewAsType(source, R.id.withdraw_info, "field 'mWithdrawInfo'", WithdrawBankCard.class);
    target.mWithdrawListView = Utils.findRequiredViewAsType(source, R.id.withdrawsss_text, "field 'mWithdrawListView'", MyListView.class);
    target.mWithdrawHistoryText = Utils.findRequiredViewAsType(source, R.id.withdraw_history_tv, "field 'mWithdrawHistoryText'", TextView.class);
    target.mWithdrawCountText = Utils.findRequiredViewAsType(source, R.id.withdraw_count_tv, "field 'mWithdrawCountText'", TextView.class);
    target.mWithdrawListLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_list_layout, "field 'mWithdrawListLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawManagerFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mWithdrawCard = null;
    target.mWithdrawInfo = null;
    target.mWithdrawListView = null;
    target.mWithdrawHistoryText = null;
    target.mWithdrawCountText = null;
    target.mWithdrawListLayout = null;
  }
}
