/*
 * Generated ButterKnife binding that fills ProductDetailIndicatorView's two tab fields from their
 * ids and clears them on unbind.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ProductDetailIndicatorView_ViewBinding implements Unbinder {
  private ProductDetailIndicatorView target;

  public ProductDetailIndicatorView_ViewBinding(ProductDetailIndicatorView target) {
    this(target, target);
  }

  public ProductDetailIndicatorView_ViewBinding(ProductDetailIndicatorView target, View source) {
    this.target = target;

    // Throws if either id is missing or is not a TextView, so the layout must have both tabs.
    target.tvVideoIndicator = Utils.findRequiredViewAsType(source, R.id.tv_video_indicator, "field 'tvVideoIndicator'", TextView.class);
    target.tvPicIndicator = Utils.findRequiredViewAsType(source, R.id.tv_pic_indicator, "field 'tvPicIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailIndicatorView target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoIndicator = null;
    target.tvPicIndicator = null;
  }
}
