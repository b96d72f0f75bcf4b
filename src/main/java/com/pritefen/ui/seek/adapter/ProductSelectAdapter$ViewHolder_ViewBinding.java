/*
 * Ties a ProductSelectAdapter.ViewHolder to the four views of one row and releases them later. The
 * constructor finds each view under source by id and casts it to its field's type, and unbind sets
 * the same four fields back to null.
 */
package com.pritefen.ui.seek.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class ProductSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductSelectAdapter.ViewHolder target;

  public ProductSelectAdapter$ViewHolder_ViewBinding(ProductSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws, naming the field, when the id is not under source or the view found there
    // has another type.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'mImage'", SimpleDraweeView.class);
    target.mProductLineText = Utils.findRequiredViewAsType(source, R.id.empty_product_tv, "field 'mProductLineText'", TextView.class);
    target.mSelectProductLineLayout = Utils.findRequiredViewAsType(source, R.id.select_product_layout, "field 'mSelectProductLineLayout'", FrameLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductSelectAdapter.ViewHolder target = this.target;
    // target also acts as a once-only guard, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mProductLineText = null;
    target.mSelectProductLineLayout = null;
    target.layout = null;
  }
}
