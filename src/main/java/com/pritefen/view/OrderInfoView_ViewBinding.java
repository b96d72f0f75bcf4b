/*
 * Fills OrderInfoView's four view fields from its layout and nulls them on unbind.
 * ButterKnife.bind calls the two-argument constructor with the view as both target and source.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class OrderInfoView_ViewBinding implements Unbinder {
  private OrderInfoView target;

  public OrderInfoView_ViewBinding(OrderInfoView target) {
    this(target, target);
  }

  public OrderInfoView_ViewBinding(OrderInfoView target, View source) {
    this.target = target;

    // A missing id, or a view of another class at that id, throws IllegalStateException naming the
    // field.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvtotalPrice = Utils.findRequiredViewAsType(source, R.id.tvtotalPrice, "field 'tvtotalPrice'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tvFreightPrice, "field 'tvFreightPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInfoView target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvtotalPrice = null;
    target.llSelect = null;
    target.tvFreightPrice = null;
  }
}
