/*
 * Wires a RevenueDetailAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * up five ids under the source view and stores them in the holder's fields, and unbind later
 * clears them.
 */
package com.pritefen.ui.wallet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class RevenueDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RevenueDetailAdapter.ViewHolder target;

  public RevenueDetailAdapter$ViewHolder_ViewBinding(RevenueDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the given type under source, or the binding fails here; the
    // quoted field name appears in that failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    RevenueDetailAdapter.ViewHolder target = this.target;
    // Clearing this.target first makes a second unbind call fail at this check instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llContent = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvMoney = null;
  }
}
