/*
 * Binds FullRefundConfirmGoldFragment to its layout. The constructor stores the title view and
 * attaches click listeners to three views, and all three call onViewClicked. The views are kept in
 * fields so that unbind can remove their listeners and clear the references.
 */
package com.pritefen.ui.order.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class FullRefundConfirmGoldFragment_ViewBinding implements Unbinder {
  private FullRefundConfirmGoldFragment target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View viewIvClose;

  private View viewTvGold;

  private View viewStroll;

  public FullRefundConfirmGoldFragment_ViewBinding(final FullRefundConfirmGoldFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_full_refund_gold_tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_full_refund_gold_iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    // The debouncing listener drops rapid repeated taps, so one tap triggers onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three buttons share this handler, and onViewClicked tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_full_refund_gold_tv_gold, "method 'onViewClicked'");
    viewTvGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_full_refund_stroll, "method 'onViewClicked'");
    viewStroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FullRefundConfirmGoldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Unbind runs once. It nulls target first, so a second call throws.
    target.tvTitle = null;

    // Removing the listeners stops the views from holding on to the fragment after unbind.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvGold.setOnClickListener(null);
    viewTvGold = null;
    viewStroll.setOnClickListener(null);
    viewStroll = null;
  }
}
