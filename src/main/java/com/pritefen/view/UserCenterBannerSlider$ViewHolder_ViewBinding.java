/*
 * Generated ButterKnife binding that fills a banner ViewHolder's image and text fields from an
 * item view, and clears them in unbind.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class UserCenterBannerSlider$ViewHolder_ViewBinding implements Unbinder {
  private UserCenterBannerSlider.ViewHolder target;

  public UserCenterBannerSlider$ViewHolder_ViewBinding(UserCenterBannerSlider.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing or has another type, so the item layout must contain both.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling the fields makes a second unbind throw rather than run
    // again.
    UserCenterBannerSlider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvCode = null;
  }
}
