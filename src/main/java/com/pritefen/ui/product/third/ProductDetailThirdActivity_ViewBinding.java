/*
 * Connects a product detail activity to its layout: the constructor looks up each required view by
 * resource id in a root view and stores it in the matching activity field. unbind clears those
 * fields and the stored activity so that the views can be released. The two must run in that
 * order, and unbind only once.
 */
package com.pritefen.ui.product.third;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.productdetailview.ProductThirdBottomView;

/**
 * Description: 详情
 */
public class ProductDetailThirdActivity_ViewBinding implements Unbinder {
    private ProductDetailThirdActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set, or the lookups will not find their ids.
     */
    public ProductDetailThirdActivity_ViewBinding(ProductDetailThirdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Butter Knife findRequiredViewAsType call fails with an exception when the id is absent
     * or the view has another type; the quoted field description is used in that exception's
     * message.
     */
    public ProductDetailThirdActivity_ViewBinding(ProductDetailThirdActivity target, View source) {
        this.target = target;

        target.productDetailsRootLayout = Utils.findRequiredViewAsType(source, R.id.product_details_root_layout, "field 'productDetailsRootLayout'", FrameLayout.class);
        target.ivProductBack = Utils.findRequiredViewAsType(source, R.id.iv_product_back, "field 'ivProductBack'", ImageView.class);
        target.rlTopGuide = Utils.findRequiredViewAsType(source, R.id.rl_top_guide, "field 'rlTopGuide'", RelativeLayout.class);
        target.topTabProduct = Utils.findRequiredViewAsType(source, R.id.top_tab_product, "field 'topTabProduct'", TabLayout.class);
        target.ivShareProduct = Utils.findRequiredViewAsType(source, R.id.iv_share_product, "field 'ivShareProduct'", ImageView.class);
        target.viewProductDetailBottom = Utils.findRequiredViewAsType(source, R.id.view_product_detail_bottom, "field 'viewProductDetailBottom'", ProductThirdBottomView.class);
        target.ivShareAvatar = Utils.findRequiredViewAsType(source, R.id.iv_share_avatar, "field 'ivShareAvatar'", SimpleDraweeView.class);
        target.tvSoldOutNote = Utils.findRequiredViewAsType(source, R.id.tv_sold_out_note, "field 'tvSoldOutNote'", TextView.class);
        target.rlProductSoldOut = Utils.findRequiredViewAsType(source, R.id.rl_product_sold_out, "field 'rlProductSoldOut'", RelativeLayout.class);
        target.tvSelector = Utils.findRequiredViewAsType(source, R.id.tv_selector, "field 'tvSelector'", TextView.class);
        target.rlSellerAvatar = Utils.findRequiredViewAsType(source, R.id.rl_seller_avatar, "field 'rlSellerAvatar'", RelativeLayout.class);
        target.ivShopBug = Utils.findRequiredViewAsType(source, R.id.iv_shop_bug, "field 'ivShopBug'", ImageView.class);
        target.tvSoldOutNote1 = Utils.findRequiredViewAsType(source, R.id.tv_sold_out_note1, "field 'tvSoldOutNote1'", TextView.class);
        target.ivSoldOutNote2 = Utils.findRequiredViewAsType(source, R.id.iv_sold_out_note2, "field 'ivSoldOutNote2'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductDetailThirdActivity target = this.target;
        // A second unbind throws here, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a later call fails at the check
        // above instead of running again.
        this.target = null;

        target.productDetailsRootLayout = null;
        target.ivProductBack = null;
        target.rlTopGuide = null;
        target.topTabProduct = null;
        target.ivShareProduct = null;
        target.viewProductDetailBottom = null;
        target.ivShareAvatar = null;
        target.tvSoldOutNote = null;
        target.rlProductSoldOut = null;
        target.tvSelector = null;
        target.rlSellerAvatar = null;
        target.ivShopBug = null;
        target.tvSoldOutNote1 = null;
        target.ivSoldOutNote2 = null;
    }
}
