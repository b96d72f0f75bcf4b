/*
 * Fills and clears the four view fields of the promotion row holder. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary name and passes it the row view.
 */
package com.pritefen.ui.product.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ProductPromotionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductPromotionAdapter.ViewHolder target;

  public ProductPromotionAdapter$ViewHolder_ViewBinding(ProductPromotionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'productPriceTv'", TextView.class);
    // This lookup uses findRequiredView with no cast, which matches the plain View field type. It
    // still throws if the id is absent.
    target.productPriceLine = Utils.findRequiredView(source, R.id.product_price_line, "field 'productPriceLine'");
    target.productCountTv = Utils.findRequiredViewAsType(source, R.id.product_count_tv, "field 'productCountTv'", TextView.class);
    target.productResidueTv = Utils.findRequiredViewAsType(source, R.id.product_residue_tv, "field 'productResidueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductPromotionAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productPriceTv = null;
    target.productPriceLine = null;
    target.productCountTv = null;
    target.productResidueTv = null;
  }
}
