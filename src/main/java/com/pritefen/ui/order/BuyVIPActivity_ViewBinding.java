/*
 * Connects a BuyVIPActivity to its layout. The constructor finds each required view by id, checks
 * its type and stores it in the activity's fields, then gives the buy row a debounced click
 * handler that calls onViewClicked. unbind undoes this once: it nulls every bound field and
 * detaches that handler.
 */
package com.pritefen.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.CountDownView;
import com.pritefen.view.LoadingView;

public class BuyVIPActivity_ViewBinding implements Unbinder {
  private BuyVIPActivity target;

  /**
   * Kept apart from target.llBuy because unbind nulls that field before removing the click
   * listener, and it needs this reference to do so.
   */
  private View llBuyView;

  public BuyVIPActivity_ViewBinding(BuyVIPActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  public BuyVIPActivity_ViewBinding(final BuyVIPActivity target, View source) {
    this.target = target;

    View view;
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", CountDownView.class);
    target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
    target.tvVipBuy = Utils.findRequiredViewAsType(source, R.id.tv_vip_buy, "field 'tvVipBuy'", TextView.class);
    // Found as a plain View first because one view serves both the llBuy field and the click
    // handler. castView then throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    llBuyView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, so a quick double tap on the buy row reaches onViewClicked once.
    llBuyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.llAgreement, "field 'llAgreement'", LinearLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'cbSelect'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
  }

  @Override
  public void unbind() {
    BuyVIPActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.commonHeadView = null;
    target.tvCountDown = null;
    target.tvVipDate = null;
    target.tvVipBuy = null;
    target.llBuy = null;
    target.llAgreement = null;
    target.cbSelect = null;
    target.tvAgreement = null;
    target.lvList = null;

    llBuyView.setOnClickListener(null);
    llBuyView = null;
  }
}
