/*
 * Binds a SeekAuthorAdapter.ViewHolder to the avatar, name, intro text and clickable container of
 * one seller card, and clears those four fields in unbind.
 */
package com.pritefen.ui.seek.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class SeekAuthorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeekAuthorAdapter.ViewHolder target;

  public SeekAuthorAdapter$ViewHolder_ViewBinding(SeekAuthorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a type mismatch throws here, while the card's holder is being created.
    target.mSeekServeImage = Utils.findRequiredViewAsType(source, R.id.item_seek_serve_iv, "field 'mSeekServeImage'", SimpleDraweeView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.item_seek_name_tv, "field 'mNameText'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.item_seek_title_tv, "field 'mTitleText'", TextView.class);
    target.mServeLayout = Utils.findRequiredViewAsType(source, R.id.item_seek_serve_layout, "field 'mServeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeekAuthorAdapter.ViewHolder target = this.target;
    // Once a binding has been released, a further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekServeImage = null;
    target.mNameText = null;
    target.mTitleText = null;
    target.mServeLayout = null;
  }
}
