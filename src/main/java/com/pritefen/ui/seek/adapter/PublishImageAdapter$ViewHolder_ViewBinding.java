/*
 * Links a PublishImageAdapter.ViewHolder to the image, delete area and clear text of one grid cell
 * by id, and unbind sets all three back to null. item_count_tv is cast to RelativeLayout, so the
 * layout must declare that type under that id.
 */
package com.pritefen.ui.seek.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class PublishImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishImageAdapter.ViewHolder target;

  public PublishImageAdapter$ViewHolder_ViewBinding(PublishImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'mImage'", SimpleDraweeView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.item_count_tv, "field 'mCountText'", RelativeLayout.class);
    target.itemClearText = Utils.findRequiredViewAsType(source, R.id.item_clear_tv, "field 'itemClearText'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishImageAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mCountText = null;
    target.itemClearText = null;
  }
}
