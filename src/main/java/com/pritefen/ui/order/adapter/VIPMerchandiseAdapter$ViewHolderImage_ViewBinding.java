/*
 * Binds a VIPMerchandiseAdapter.ViewHolderImage to its row. The constructor stores the image view
 * found in the layout on the holder, and unbind clears it.
 */
package com.pritefen.ui.order.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class VIPMerchandiseAdapter$ViewHolderImage_ViewBinding implements Unbinder {
  private VIPMerchandiseAdapter.ViewHolderImage target;

  public VIPMerchandiseAdapter$ViewHolderImage_ViewBinding(VIPMerchandiseAdapter.ViewHolderImage target,
      View source) {
    this.target = target;

    target.ivLoop = Utils.findRequiredViewAsType(source, R.id.ivLoop, "field 'ivLoop'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    VIPMerchandiseAdapter.ViewHolderImage target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoop = null;
  }
}
