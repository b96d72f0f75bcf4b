/*
 * Binds the image view into a banner page ViewHolder's field by resource id. unbind nulls that
 * field and drops the holder reference. Each instance can be unbound once.
 */
package com.pritefen.ui.rightsandinterests.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class RightsExclusiveBannerPageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RightsExclusiveBannerPageAdapter.ViewHolder target;

  @UiThread
  public RightsExclusiveBannerPageAdapter$ViewHolder_ViewBinding(RightsExclusiveBannerPageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws through ButterKnife if R.id.imageView is missing from the page or is not a
    // SimpleDraweeView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    RightsExclusiveBannerPageAdapter.ViewHolder target = this.target;
    // The holder reference is cleared in the next step, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
