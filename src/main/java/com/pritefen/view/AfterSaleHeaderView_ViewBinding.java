/*
 * Looks up the header's three required text views by id in a source view and assigns them to its
 * package-visible fields, then clears them on unbind. A missing view or wrong type makes the
 * lookup throw, with the quoted field name in its message.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class AfterSaleHeaderView_ViewBinding implements Unbinder {
  private AfterSaleHeaderView target;

  public AfterSaleHeaderView_ViewBinding(AfterSaleHeaderView target) {
    this(target, target);
  }

  public AfterSaleHeaderView_ViewBinding(AfterSaleHeaderView target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleHeaderView target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvTips = null;
    target.tvSchedule = null;
  }
}
