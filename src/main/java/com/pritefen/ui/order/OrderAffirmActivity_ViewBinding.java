/*
 * Binds the five view fields of OrderAffirmActivity to views found by id, and clears them again in
 * unbind. Each lookup is required, so building the binding fails with an exception when an id is
 * missing or its view has another type. The layout must therefore be in place first, and unbind
 * may run only once.
 */
package com.pritefen.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class OrderAffirmActivity_ViewBinding implements Unbinder {
  private OrderAffirmActivity target;

  public OrderAffirmActivity_ViewBinding(OrderAffirmActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAffirmActivity_ViewBinding(OrderAffirmActivity target, View source) {
    this.target = target;

    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RelativeLayout.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tvEvaluate, "field 'tvEvaluate'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", SimpleDraweeView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderAffirmActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call nulls the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetails = null;
    target.rlList = null;
    target.tvEvaluate = null;
    target.ivBg = null;
    target.rvList = null;
  }
}
