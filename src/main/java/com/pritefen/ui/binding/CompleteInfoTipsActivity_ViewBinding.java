/*
 * Binds CompleteInfoTipsActivity's two fields to the TextView with id complete_tips_tv and the
 * LinearLayout with id complete_info_layout, and nulls both again in unbind.
 */
package com.pritefen.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class CompleteInfoTipsActivity_ViewBinding implements Unbinder {
  private CompleteInfoTipsActivity target;

  public CompleteInfoTipsActivity_ViewBinding(CompleteInfoTipsActivity target) {
    // An activity binds against its window's decor view, which holds the content set by
    // setContentView, so setContentView must have been called first.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteInfoTipsActivity_ViewBinding(CompleteInfoTipsActivity target, View source) {
    this.target = target;

    target.mTipsText = Utils.findRequiredViewAsType(source, R.id.complete_tips_tv, "field 'mTipsText'", TextView.class);
    // Each lookup throws IllegalStateException when the id is missing or the view's type does not
    // match the field.
    target.mTipsImage = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'mTipsImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompleteInfoTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a repeated unbind throw rather than run twice.
    this.target = null;

    target.mTipsText = null;
    target.mTipsImage = null;
  }
}
