/*
 * Attaches the single image view of a SeekMessageImageAdapter cell to its holder by id, and
 * detaches it in unbind.
 */
package com.pritefen.ui.seek.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class SeekMessageImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeekMessageImageAdapter.ViewHolder target;

  public SeekMessageImageAdapter$ViewHolder_ViewBinding(SeekMessageImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the cell is created if item_product_image is missing or is not a
    // SimpleDraweeView.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'mImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    SeekMessageImageAdapter.ViewHolder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
