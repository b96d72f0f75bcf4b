/*
 * Binds InputToolBar's view fields to the children of a source view by resource id, and fails at
 * once if a required child is missing. unbind later nulls those fields, and it may run only once.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class InputToolBar_ViewBinding implements Unbinder {
  private InputToolBar target;

  public InputToolBar_ViewBinding(InputToolBar target) {
    this(target, target);
  }

  /**
   * Each lookup throws if the id is absent from source. The quoted string names the field in that
   * error.
   */
  public InputToolBar_ViewBinding(InputToolBar target, View source) {
    this.target = target;

    target.mLineTopView = Utils.findRequiredView(source, R.id.select_line_top, "field 'mLineTopView'");
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.select_left_tv, "field 'mLeftText'", TextView.class);
    target.mRightEdit = Utils.findRequiredViewAsType(source, R.id.select_right_edit, "field 'mRightEdit'", EditText.class);
    target.mLineBottomView = Utils.findRequiredView(source, R.id.select_line_bottom, "field 'mLineBottomView'");
    target.mBarBg = Utils.findRequiredViewAsType(source, R.id.select_bar_bg, "field 'mBarBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InputToolBar target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineTopView = null;
    target.mLeftText = null;
    target.mRightEdit = null;
    target.mLineBottomView = null;
    target.mBarBg = null;
  }
}
