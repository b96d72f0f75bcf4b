/*
 * Assigns DisplayToolBar's line, text and background fields from its inflated layout and nulls
 * them on unbind.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class DisplayToolBar_ViewBinding implements Unbinder {
  private DisplayToolBar target;

  public DisplayToolBar_ViewBinding(DisplayToolBar target) {
    this(target, target);
  }

  public DisplayToolBar_ViewBinding(DisplayToolBar target, View source) {
    this.target = target;

    // The divider lines are taken as plain Views, so any view type fits those ids; the other ids
    // must be TextView or RelativeLayout or the lookup throws.
    target.mLineTopView = Utils.findRequiredView(source, R.id.select_line_top, "field 'mLineTopView'");
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.select_left_tv, "field 'mLeftText'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.select_right_tv, "field 'mRightText'", TextView.class);
    target.mLineBottomView = Utils.findRequiredView(source, R.id.select_line_bottom, "field 'mLineBottomView'");
    target.mBarBg = Utils.findRequiredViewAsType(source, R.id.select_bar_bg, "field 'mBarBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DisplayToolBar target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineTopView = null;
    target.mLeftText = null;
    target.mRightText = null;
    target.mLineBottomView = null;
    target.mBarBg = null;
  }
}
