/*
 * Assigns nine child views of ProductDetailMaterialView by resource id: the avatar, name, intro,
 * three thumbnails, page count, the third thumbnail's wrapper and the clickable root. unbind
 * clears them all. The view keeps the instance that ButterKnife returns as its Unbinder and calls
 * unbind from destory.
 */
package com.pritefen.view.productdetailview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class ProductDetailMaterialView_ViewBinding implements Unbinder {
  private ProductDetailMaterialView target;

  public ProductDetailMaterialView_ViewBinding(ProductDetailMaterialView target) {
    // With one argument, the target view is searched for its own ids.
    this(target, target);
  }

  public ProductDetailMaterialView_ViewBinding(ProductDetailMaterialView target, View source) {
    this.target = target;

    // The layout must declare SimpleDraweeView at these ids. Otherwise construction fails with an
    // exception labelled by the quoted field name.
    target.ivProductOrderShareAvatar = Utils.findRequiredViewAsType(source, R.id.iv_product_order_share_avatar, "field 'ivProductOrderShareAvatar'", SimpleDraweeView.class);
    target.tvProductOrderShareName = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_name, "field 'tvProductOrderShareName'", TextView.class);
    target.tvProductOrderShareIntro = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_intro, "field 'tvProductOrderShareIntro'", TextView.class);
    target.ivMaterialPic1 = Utils.findRequiredViewAsType(source, R.id.iv_material_pic1, "field 'ivMaterialPic1'", SimpleDraweeView.class);
    target.ivMaterialPic2 = Utils.findRequiredViewAsType(source, R.id.iv_material_pic2, "field 'ivMaterialPic2'", SimpleDraweeView.class);
    target.ivMaterialPic3 = Utils.findRequiredViewAsType(source, R.id.iv_material_pic3, "field 'ivMaterialPic3'", SimpleDraweeView.class);
    target.tvMaterialPageNum = Utils.findRequiredViewAsType(source, R.id.tv_material_page_num, "field 'tvMaterialPageNum'", TextView.class);
    target.rlMaterialPic3 = Utils.findRequiredViewAsType(source, R.id.rl_material_pic3, "field 'rlMaterialPic3'", RelativeLayout.class);
    // rlRoot must be bound here because setData attaches the click listener to it.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailMaterialView target = this.target;
    // this.target is cleared before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, calling setData on the view would dereference null fields.
    target.ivProductOrderShareAvatar = null;
    target.tvProductOrderShareName = null;
    target.tvProductOrderShareIntro = null;
    target.ivMaterialPic1 = null;
    target.ivMaterialPic2 = null;
    target.ivMaterialPic3 = null;
    target.tvMaterialPageNum = null;
    target.rlMaterialPic3 = null;
    target.rlRoot = null;
  }
}
