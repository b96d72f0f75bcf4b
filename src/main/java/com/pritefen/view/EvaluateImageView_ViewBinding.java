/*
 * Assigns EvaluateImageView's rlLayout and iv from its layout and nulls them on unbind; the click
 * listener on rlLayout is set by the view itself, not here.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class EvaluateImageView_ViewBinding implements Unbinder {
  private EvaluateImageView target;

  public EvaluateImageView_ViewBinding(EvaluateImageView target) {
    this(target, target);
  }

  public EvaluateImageView_ViewBinding(EvaluateImageView target, View source) {
    this.target = target;

    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    EvaluateImageView target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLayout = null;
    target.iv = null;
  }
}
