/*
 * Connects a MySelectAdapter.HeadViewHolder to its row: the constructor finds the banner text and
 * banner image under source and assigns them to the holder, and unbind clears both fields and its
 * own target.
 */
package com.pritefen.ui.myselect.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class MySelectAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private MySelectAdapter.HeadViewHolder target;

  public MySelectAdapter$HeadViewHolder_ViewBinding(MySelectAdapter.HeadViewHolder target, View source) {
    this.target = target;

    target.mHeadText = Utils.findRequiredViewAsType(source, R.id.select_banner_tv, "field 'mHeadText'", TextView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.select_banner_image, "field 'mHeadImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    MySelectAdapter.HeadViewHolder target = this.target;
    // Calling unbind twice throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadText = null;
    target.mHeadImage = null;

    this.target = null;
  }
}
