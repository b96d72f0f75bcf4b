/*
 * Assigns the four views of a SeekStarAdapter.ViewHolder from an inflated row by resource id. The
 * target holder is kept for unbind, which nulls each field and target. A second unbind throws
 * rather than clearing an empty binding.
 */
package com.pritefen.ui.seek.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class SeekStarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeekStarAdapter.ViewHolder target;

  @UiThread
  public SeekStarAdapter$ViewHolder_ViewBinding(SeekStarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup casts the found view to the stated class and names the quoted field in its
    // error if the id is missing from the layout.
    target.mSeekServeImage = Utils.findRequiredViewAsType(source, R.id.item_seek_serve_iv, "field 'mSeekServeImage'", SimpleDraweeView.class);
    target.mVipText = Utils.findRequiredViewAsType(source, R.id.item_seek_vip_tv, "field 'mVipText'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.item_seek_title_tv, "field 'mTitleText'", TextView.class);
    target.mServeLayout = Utils.findRequiredViewAsType(source, R.id.item_seek_serve_layout, "field 'mServeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekStarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as released.
    this.target = null;

    target.mSeekServeImage = null;
    target.mVipText = null;
    target.mTitleText = null;
    target.mServeLayout = null;
  }
}
