/*
 * Looks up the four seller views of ProductDetailSeekSlogView by resource id from the source view
 * into its fields and clears them on unbind; the view keeps the returned instance and unbinds it
 * from destory.
 */
package com.pritefen.view.productdetailview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class ProductDetailSeekSlogView_ViewBinding implements Unbinder {
  private ProductDetailSeekSlogView target;

  public ProductDetailSeekSlogView_ViewBinding(ProductDetailSeekSlogView target) {
    this(target, target);
  }

  /**
   * Each id must exist in source with a compatible type, or construction fails with an exception
   * naming the field.
   */
  public ProductDetailSeekSlogView_ViewBinding(ProductDetailSeekSlogView target, View source) {
    this.target = target;

    target.ivSeekerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_seeker_avatar, "field 'ivSeekerAvatar'", SimpleDraweeView.class);
    target.tvSeekerNickname = Utils.findRequiredViewAsType(source, R.id.tv_seeker_nickname, "field 'tvSeekerNickname'", TextView.class);
    target.tvSeekerSlogan = Utils.findRequiredViewAsType(source, R.id.tv_seeker_slogan, "field 'tvSeekerSlogan'", TextView.class);
    target.seekerRoot = Utils.findRequiredViewAsType(source, R.id.seeker_root, "field 'seekerRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailSeekSlogView target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSeekerAvatar = null;
    target.tvSeekerNickname = null;
    target.tvSeekerSlogan = null;
    target.seekerRoot = null;
  }
}
