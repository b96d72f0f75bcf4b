/*
 * Wires the task header's views and click handling. It finds the two progress views and keeps each
 * both as a field on the header and as a private reference here. Their clicks go through
 * debouncing listeners to the header's onViewClicked. unbind clears the header fields, detaches
 * the listeners from the kept views and drops those references.
 */
package com.pritefen.ui.task;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class HeaderViewTask_ViewBinding implements Unbinder {
  private HeaderViewTask target;

  /**
   * Kept so unbind can still reach the gold view after the header's own field is nulled.
   */
  private View view2131296571;

  /**
   * Same purpose for the coupon view.
   */
  private View view2131296570;

  public HeaderViewTask_ViewBinding(HeaderViewTask target) {
    this(target, target);
  }

  public HeaderViewTask_ViewBinding(final HeaderViewTask target, View source) {
    this.target = target;

    View view;
    // A plain lookup followed by castView lets one lookup serve both the field and the click
    // listener; the message names both, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.cpv_gold, "field 'cpvGold' and method 'onViewClicked'");
    target.cpvGold = Utils.castView(view, R.id.cpv_gold, "field 'cpvGold'", CurrentProgressView.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cpv_coupon, "field 'cpvCoupon' and method 'onViewClicked'");
    target.cpvCoupon = Utils.castView(view, R.id.cpv_coupon, "field 'cpvCoupon'", CurrentProgressView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textSwitchView = Utils.findRequiredViewAsType(source, R.id.textSwitchView, "field 'textSwitchView'", TextSwitchView.class);
  }

  @Override
  public void unbind() {
    HeaderViewTask target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpvGold = null;
    target.cpvCoupon = null;
    target.imageView = null;
    target.textSwitchView = null;

    // Removing the listeners drops their hold on the header, since each anonymous listener
    // captures target.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
  }
}
