/*
 * Binds the activity's root FrameLayout by id and clears it again on unbind.
 */
package com.pritefen.ui.product.third;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ProductDetailsThirdMaterialActivity_ViewBinding implements Unbinder {
  private ProductDetailsThirdMaterialActivity target;

  public ProductDetailsThirdMaterialActivity_ViewBinding(
      ProductDetailsThirdMaterialActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsThirdMaterialActivity_ViewBinding(
      ProductDetailsThirdMaterialActivity target, View source) {
    this.target = target;

    // Fails with an error naming rlRoot if the id is absent or the view is not a FrameLayout.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailsThirdMaterialActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
  }
}
