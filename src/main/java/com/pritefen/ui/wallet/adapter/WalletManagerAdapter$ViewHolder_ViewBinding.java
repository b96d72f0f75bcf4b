/*
 * Connects a WalletManagerAdapter.ViewHolder to one wallet row. The constructor looks up seven ids
 * under the source view, checks each against the expected view type and stores it in the holder,
 * and unbind nulls all seven fields.
 */
package com.pritefen.ui.wallet.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class WalletManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletManagerAdapter.ViewHolder target;

  public WalletManagerAdapter$ViewHolder_ViewBinding(WalletManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type stops the binding here, and the quoted field name is
    // used in the failure message.
    target.ivWalletAvatar = Utils.findRequiredViewAsType(source, R.id.iv_wallet_avatar, "field 'ivWalletAvatar'", SimpleDraweeView.class);
    target.tvWalletDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_title, "field 'tvWalletDetailTitle'", TextView.class);
    target.tvWalletTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_wallet_type_info, "field 'tvWalletTypeInfo'", TextView.class);
    target.tvWalletInfoDate = Utils.findRequiredViewAsType(source, R.id.tv_wallet_info_date, "field 'tvWalletInfoDate'", TextView.class);
    target.tvWalletIncome = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income, "field 'tvWalletIncome'", TextView.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    target.rlWalletBg = Utils.findRequiredViewAsType(source, R.id.rl_wallet_bg, "field 'rlWalletBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WalletManagerAdapter.ViewHolder target = this.target;
    // The null check makes unbind usable only once. Reading target into a local before clearing
    // the field lets the resets below still reach the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWalletAvatar = null;
    target.tvWalletDetailTitle = null;
    target.tvWalletTypeInfo = null;
    target.tvWalletInfoDate = null;
    target.tvWalletIncome = null;
    target.tvWalletBalance = null;
    target.rlWalletBg = null;
  }
}
