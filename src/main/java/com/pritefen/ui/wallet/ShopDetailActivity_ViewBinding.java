/*
 * Binds the view fields of ShopDetailActivity to views found by id under one root view, and sends
 * clicks on three of those views to the activity's onViewClicked. The constructor fills every
 * field, and the lookup fails if a required id is missing or has the wrong type. The three
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind nulls the activity's fields and the three listeners and may run only once; a
 * second call throws.
 */
package com.pritefen.ui.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * Holds the view for R.id.rl_shop_bottom so that unbind can remove the click listener set on it.
   */
  private View view2131298173;

  private View view2131297018;

  private View view2131298174;

  /**
   * Searches from the activity window's decor view, so the layout must already be set with
   * setContentView before this is built.
   */
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    target.tvWithdrawBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'tvWithdrawBalance'", TextView.class);
    target.tvWithdrawNote = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_note, "field 'tvWithdrawNote'", TextView.class);
    target.rlWithdrawHeader = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_header, "field 'rlWithdrawHeader'", RelativeLayout.class);
    target.tvWalletWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_wallet_withdraw_status, "field 'tvWalletWithdrawStatus'", TextView.class);
    target.ivWalletDetailAvatar = Utils.findRequiredViewAsType(source, R.id.iv_wallet_detail_avatar, "field 'ivWalletDetailAvatar'", SimpleDraweeView.class);
    target.tvWalletDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_title, "field 'tvWalletDetailTitle'", TextView.class);
    target.tvWithdrawApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_apply_date, "field 'tvWithdrawApplyDate'", TextView.class);
    target.ryImages = Utils.findRequiredViewAsType(source, R.id.ry_images, "field 'ryImages'", RecyclerView.class);
    target.rlWalletContent = Utils.findRequiredViewAsType(source, R.id.rl_wallet_content, "field 'rlWalletContent'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvShopTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_shop_totalValue, "field 'tvShopTotalValue'", TextView.class);
    target.tvShopDiscountValue = Utils.findRequiredViewAsType(source, R.id.tv_shop_discount_value, "field 'tvShopDiscountValue'", TextView.class);
    target.tvShopDiscountTag = Utils.findRequiredViewAsType(source, R.id.tv_shop_discount_tag, "field 'tvShopDiscountTag'", TextView.class);
    // The view is fetched as a plain View and then cast in a separate step, because the same
    // instance is stored in the typed activity field, in the private field and given the listener;
    // the text names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_shop_bottom, "field 'rl_shop_botom' and method 'onViewClicked'");
    target.rl_shop_botom = Utils.castView(view, R.id.rl_shop_bottom, "field 'rl_shop_botom'", RelativeLayout.class);
    view2131298173 = view;
    // Butter Knife's debouncing listener drops taps that arrive before the previous click's reset
    // has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same onViewClicked, and the activity must tell them apart by
        // the View passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_detail, "field 'rlShopDetail' and method 'onViewClicked'");
    target.rlShopDetail = Utils.castView(view, R.id.rl_shop_detail, "field 'rlShopDetail'", RelativeLayout.class);
    view2131298174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind, or one after the target is gone, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a repeat call reaches the guard above.
    this.target = null;

    target.commonHeadView = null;
    target.tvWithdrawAmount = null;
    target.tvWithdrawBalance = null;
    target.tvWithdrawNote = null;
    target.rlWithdrawHeader = null;
    target.tvWalletWithdrawStatus = null;
    target.ivWalletDetailAvatar = null;
    target.tvWalletDetailTitle = null;
    target.tvWithdrawApplyDate = null;
    target.ryImages = null;
    target.rlWalletContent = null;
    target.mLoadingView = null;
    target.tvShopNum = null;
    target.tvShopTotalValue = null;
    target.tvShopDiscountValue = null;
    target.tvShopDiscountTag = null;
    target.rl_shop_botom = null;
    target.ivArrow = null;
    target.rlShopDetail = null;

    // The anonymous listeners capture the activity, so they are removed to stop these views
    // holding it after unbind.
    view2131298173.setOnClickListener(null);
    view2131298173 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131298174.setOnClickListener(null);
    view2131298174 = null;
  }
}
