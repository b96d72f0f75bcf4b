/*
 * Finds the LinearLayout with id rl_comment_root in the inflated layout and assigns it to
 * ProductDetailComments.rlCommentRoot. unbind clears it again and throws if called a second time.
 */
package com.pritefen.view.productdetailview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ProductDetailComments_ViewBinding implements Unbinder {
  private ProductDetailComments target;

  public ProductDetailComments_ViewBinding(ProductDetailComments target) {
    // With one argument, the target itself is searched for the id.
    this(target, target);
  }

  public ProductDetailComments_ViewBinding(ProductDetailComments target, View source) {
    this.target = target;

    target.rlCommentRoot = Utils.findRequiredViewAsType(source, R.id.rl_comment_root, "field 'rlCommentRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailComments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCommentRoot = null;
  }
}
