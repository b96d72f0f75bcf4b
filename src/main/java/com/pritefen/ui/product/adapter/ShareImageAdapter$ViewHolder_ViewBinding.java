/*
 * Binds the three views of a share-image grid row into a ShareImageAdapter.ViewHolder by resource
 * id. Calling unbind later clears them again, so the holder stops referencing that row's views.
 */
package com.pritefen.ui.product.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class ShareImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareImageAdapter.ViewHolder target;

  public ShareImageAdapter$ViewHolder_ViewBinding(ShareImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, so the row layout must define all three
    // ids.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'mImage'", SimpleDraweeView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.item_count_tv, "field 'mCountText'", TextView.class);
    target.mItemCountLayout = Utils.findRequiredViewAsType(source, R.id.item_count_layout, "field 'mItemCountLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareImageAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mCountText = null;
    target.mItemCountLayout = null;
  }
}
