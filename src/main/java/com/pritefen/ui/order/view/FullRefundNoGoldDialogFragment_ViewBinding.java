/*
 * Binds FullRefundNoGoldDialogFragment to its two close views. The constructor attaches a
 * debouncing click listener to each, and both listeners call onViewClicked. Unbind detaches both
 * listeners and clears all references.
 */
package com.pritefen.ui.order.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class FullRefundNoGoldDialogFragment_ViewBinding implements Unbinder {
  private FullRefundNoGoldDialogFragment target;

  private View viewIvClose;

  private View viewTvClose;

  public FullRefundNoGoldDialogFragment_ViewBinding(final FullRefundNoGoldDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_full_refund_iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    // The debouncing listener drops rapid repeated taps, so one tap causes a single dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_full_refund_gold_tv_close, "method 'onViewClicked'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The check reads the field directly instead of a local copy. Since unbind nulls it, any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners releases the fragment that both views' listeners held.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
