/*
 * Binds WithdrawProtocolActivity's tipsTv, layout and updateBtn fields and attaches the click
 * handler. The one-argument constructor searches from the window's decor view. The button gets a
 * DebouncingOnClickListener that calls onViewClicked, so rapid repeated taps are collapsed. unbind
 * clears the fields and removes the listener through the stored updateClickView.
 */
package com.pritefen.ui.withdrawdeposit;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class WithdrawProtocolActivity_ViewBinding implements Unbinder {
  private WithdrawProtocolActivity target;

  private View updateClickView;

  public WithdrawProtocolActivity_ViewBinding(WithdrawProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawProtocolActivity_ViewBinding(final WithdrawProtocolActivity target, View source) {
    this.target = target;

    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    View view;
    // The raw view is fetched first and cast separately so it can be kept for removing the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onViewClicked'");
    target.updateBtn = Utils.castView(view, R.id.update_btn, "field 'updateBtn'", Button.class);
    updateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawProtocolActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;
    target.layout = null;
    target.updateBtn = null;

    updateClickView.setOnClickListener(null);
    updateClickView = null;
  }
}
