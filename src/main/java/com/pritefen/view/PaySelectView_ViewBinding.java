/*
 * ButterKnife binding that assigns tvTotal and tvPay of PaySelectView from the source view and
 * clears them again on unbind.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class PaySelectView_ViewBinding implements Unbinder {
  private PaySelectView target;

  /**
   * With one argument, the view itself is searched for the child ids.
   */
  public PaySelectView_ViewBinding(PaySelectView target) {
    this(target, target);
  }

  public PaySelectView_ViewBinding(PaySelectView target, View source) {
    this.target = target;

    // Throws if either id is missing or is not a TextView.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySelectView target = this.target;
    // Throws on a second unbind; the field is cleared before the target's views are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvPay = null;
  }
}
