/*
 * ButterKnife binding that assigns the point_tv TextView to PointView.mPointText and clears it on
 * unbind.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class PointView_ViewBinding implements Unbinder {
  private PointView target;

  public PointView_ViewBinding(PointView target) {
    this(target, target);
  }

  public PointView_ViewBinding(PointView target, View source) {
    this.target = target;

    // Throws if point_tv is missing from source or is not a TextView.
    target.mPointText = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'mPointText'", TextView.class);
  }

  @Override
  public void unbind() {
    PointView target = this.target;
    // Throws if unbind runs twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPointText = null;
  }
}
