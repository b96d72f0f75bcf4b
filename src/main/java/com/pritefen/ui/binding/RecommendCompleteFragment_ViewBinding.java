/*
 * Binds RecommendCompleteFragment's image, title and hint fields to the views with ids
 * apply_image, apply_complete_tv and apply_tips_tv, and nulls all three in unbind.
 */
package com.pritefen.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class RecommendCompleteFragment_ViewBinding implements Unbinder {
  private RecommendCompleteFragment target;

  public RecommendCompleteFragment_ViewBinding(RecommendCompleteFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type, so all three ids must exist in the fragment's layout.
    target.mApplyImage = Utils.findRequiredViewAsType(source, R.id.apply_image, "field 'mApplyImage'", ImageView.class);
    target.mApplyCompleteText = Utils.findRequiredViewAsType(source, R.id.apply_complete_tv, "field 'mApplyCompleteText'", TextView.class);
    target.mApplyTipsTv = Utils.findRequiredViewAsType(source, R.id.apply_tips_tv, "field 'mApplyTipsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a repeated unbind throws at the check above instead of running again.
    this.target = null;

    target.mApplyImage = null;
    target.mApplyCompleteText = null;
    target.mApplyTipsTv = null;
  }
}
