/*
 * Looks up three children of ViewProductFlag by id and stores them into its package-private
 * fields. unbind later clears those fields. ButterKnife.bind(target, view) reaches the
 * two-argument constructor.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ViewProductFlag_ViewBinding implements Unbinder {
  private ViewProductFlag target;

  public ViewProductFlag_ViewBinding(ViewProductFlag target) {
    // With no separate source, the target's own hierarchy is searched for the ids.
    this(target, target);
  }

  public ViewProductFlag_ViewBinding(ViewProductFlag target, View source) {
    this.target = target;

    // The required lookups fail with the quoted field name when an id is absent from the inflated
    // layout.
    target.viewDetailMidBottom = Utils.findRequiredView(source, R.id.view_detail_mid_bottom, "field 'viewDetailMidBottom'");
    target.tvProductFlag = Utils.findRequiredViewAsType(source, R.id.tv_product_flag, "field 'tvProductFlag'", TextView.class);
    target.rlDetailMidBottom = Utils.findRequiredViewAsType(source, R.id.rl_detail_mid_bottom, "field 'rlDetailMidBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewProductFlag target = this.target;
    // A second unbind throws, because the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDetailMidBottom = null;
    target.tvProductFlag = null;
    target.rlDetailMidBottom = null;
  }
}
