/*
 * Generated ButterKnife binding for TipsVIPDialog that assigns eight views found under the dialog
 * window's decor view to the dialog's fields. unbind clears them once. ButterKnife.bind reaches it
 * in onCreate after setContentView, so the layout must contain every id or the lookup throws an
 * exception naming the field.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class TipsVIPDialog_ViewBinding implements Unbinder {
  private TipsVIPDialog target;

  public TipsVIPDialog_ViewBinding(TipsVIPDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TipsVIPDialog_ViewBinding(TipsVIPDialog target, View source) {
    this.target = target;

    // Each lookup also fails if the found view is not of the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.llClear, "field 'llClear'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tvvip = Utils.findRequiredViewAsType(source, R.id.tvvip, "field 'tvvip'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rlTotal, "field 'rlTotal'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvtips = Utils.findRequiredViewAsType(source, R.id.tvtips, "field 'tvtips'", TextView.class);
  }

  @Override
  public void unbind() {
    TipsVIPDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.tvTitle = null;
    target.llClear = null;
    target.listview = null;
    target.tvvip = null;
    target.tvTotal = null;
    target.rlTotal = null;
    target.tvPay = null;
    target.tvtips = null;
  }
}
