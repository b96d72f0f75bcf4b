/*
 * Assigns EmptyView's icon and hint fields from its layout and nulls them on unbind; a missing id
 * or wrong view type makes the lookup throw.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  public EmptyView_ViewBinding(EmptyView target) {
    this(target, target);
  }

  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    target.mEmptyIconImage = Utils.findRequiredViewAsType(source, R.id.empty_icon_iv, "field 'mEmptyIconImage'", SimpleDraweeView.class);
    target.mEmptyHintText = Utils.findRequiredViewAsType(source, R.id.empty_hint_tv, "field 'mEmptyHintText'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyView target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyIconImage = null;
    target.mEmptyHintText = null;
  }
}
