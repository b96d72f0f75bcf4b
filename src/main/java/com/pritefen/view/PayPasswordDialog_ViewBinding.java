/*
 * ButterKnife binding for PayPasswordDialog that sends clicks on rlClose and btnSetting to
 * target.onViewClicked. It keeps both views so unbind can remove their listeners.
 */
package com.pritefen.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class PayPasswordDialog_ViewBinding implements Unbinder {
  private PayPasswordDialog target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View view2131298025;

  private View view2131296419;

  public PayPasswordDialog_ViewBinding(final PayPasswordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.rlClose, "method 'onViewClicked'");
    view2131298025 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetting, "method 'onViewClicked'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131298025.setOnClickListener(null);
    view2131298025 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
