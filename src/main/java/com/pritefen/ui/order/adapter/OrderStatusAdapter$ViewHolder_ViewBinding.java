/*
 * Binds the eleven views of one order-status row to the fields of OrderStatusAdapter.ViewHolder,
 * and releases them again. ButterKnife.bind in the holder's constructor creates this object. Its
 * constructor looks up each view by id in the row view and casts it to the field's type. unbind
 * clears those fields and can run only once; the kept target reference records whether it has
 * already run.
 */
package com.pritefen.ui.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class OrderStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderStatusAdapter.ViewHolder target;

  public OrderStatusAdapter$ViewHolder_ViewBinding(OrderStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing from the row layout or the view has another type, so a layout change fails here, at
    // bind time.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tvProductCount, "field 'tvProductCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    // viewLine is kept as a plain View, so no cast is made.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderStatusAdapter.ViewHolder target = this.target;
    // A second call throws, because target is set to null before the fields are cleared; nulling
    // the fields drops the holder's references to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.rvList = null;
    target.tvProductCount = null;
    target.tvTotal = null;
    target.viewLine = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.tvDate = null;
    target.rlRight = null;
    target.llLayout = null;
    target.tvTime = null;
  }
}
