/*
 * Binds ShopOrderReminderDialogActivity's title, subtitle, list, divider line, bottom info text
 * and loading view by id. It also attaches a debouncing click listener to the bottom info text
 * that forwards to the activity's onViewClicked. unbind nulls every field, detaches that listener
 * and may be called only once.
 */
package com.pritefen.ui.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;

public class ShopOrderReminderDialogActivity_ViewBinding implements Unbinder {
  private ShopOrderReminderDialogActivity target;

  /**
   * Kept only so unbind can detach the click listener. The anonymous listener holds the activity,
   * so leaving it attached would keep the activity reachable from the view.
   */
  private View bottomInfoView;

  public ShopOrderReminderDialogActivity_ViewBinding(ShopOrderReminderDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderReminderDialogActivity_ViewBinding(final ShopOrderReminderDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
    target.tvTipsSutitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_sutitle, "field 'tvTipsSutitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // One lookup serves both the field and the listener, so the error message names both in case
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_bottom_info, "field 'tvBottomInfo' and method 'onViewClicked'");
    target.tvBottomInfo = Utils.castView(view, R.id.tv_bottom_info, "field 'tvBottomInfo'", TextView.class);
    bottomInfoView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ShopOrderReminderDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipsTitle = null;
    target.tvTipsSutitle = null;
    target.listview = null;
    target.line = null;
    target.tvBottomInfo = null;
    target.loadingView = null;

    bottomInfoView.setOnClickListener(null);
    bottomInfoView = null;
  }
}
