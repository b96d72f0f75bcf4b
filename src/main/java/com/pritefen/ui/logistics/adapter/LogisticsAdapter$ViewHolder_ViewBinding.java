/*
 * Binds the dot image, the description and time texts and the two connector-line views of a
 * LogisticsAdapter.ViewHolder by id, and clears them on unbind.
 */
package com.pritefen.ui.logistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class LogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsAdapter.ViewHolder target;

  @UiThread
  public LogisticsAdapter$ViewHolder_ViewBinding(LogisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row or the view has another type,
    // so the item layout must contain all five ids.
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTopLine = Utils.findRequiredViewAsType(source, R.id.tvTopLine, "field 'tvTopLine'", TextView.class);
    target.tvEndLine = Utils.findRequiredViewAsType(source, R.id.tvEndLine, "field 'tvEndLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDot = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvTopLine = null;
    target.tvEndLine = null;
  }
}
