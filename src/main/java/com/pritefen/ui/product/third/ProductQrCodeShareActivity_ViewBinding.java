/*
 * Binds each annotated view field of ProductQrCodeShareActivity to the view with the matching id
 * and clears them again. ButterKnife.bind in the activity creates it, the constructors look up
 * every view, and unbind nulls each field once.
 */
package com.pritefen.ui.product.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.ui.home.view.HomeLabelView;
import com.pritefen.ui.home.view.HomePriceView;

/**
 * Holds the activity between binding and unbind; a null target marks the bindings as already
 * cleared.
 */
public class ProductQrCodeShareActivity_ViewBinding implements Unbinder {
    private ProductQrCodeShareActivity target;

    @UiThread
    public ProductQrCodeShareActivity_ViewBinding(ProductQrCodeShareActivity target) {
        // The one-argument form searches the window's decor view, so setContentView must already
        // have run, as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductQrCodeShareActivity_ViewBinding(ProductQrCodeShareActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the field description, when
        // an id is missing from source or its view has a different type. A layout change that
        // drops or retypes one of these views therefore fails at bind time.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivSquareImg = Utils.findRequiredViewAsType(source, R.id.iv_square_img, "field 'ivSquareImg'", SimpleDraweeView.class);
        target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
        target.ivQrcodeShare = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_share, "field 'ivQrcodeShare'", SimpleDraweeView.class);
        target.tvSubtitleShare = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_share, "field 'tvSubtitleShare'", TextView.class);
        target.viewNormalPrice = Utils.findRequiredViewAsType(source, R.id.view_normal_price, "field 'viewNormalPrice'", HomePriceView.class);
        target.viewNormalLabel = Utils.findRequiredViewAsType(source, R.id.view_normal_label, "field 'viewNormalLabel'", HomeLabelView.class);
        target.llPurchase = Utils.findRequiredViewAsType(source, R.id.ll_purchase, "field 'llPurchase'", LinearLayout.class);
        target.viewLinePrice = Utils.findRequiredViewAsType(source, R.id.view_line_price, "field 'viewLinePrice'", HomePriceView.class);
        target.llCompare = Utils.findRequiredViewAsType(source, R.id.ll_compare, "field 'llCompare'", LinearLayout.class);
        target.rlProductShareMain = Utils.findRequiredViewAsType(source, R.id.rl_product_share_main, "field 'rlProductShareMain'", RelativeLayout.class);
        target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
        target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
        target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
        target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
        target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
        target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductQrCodeShareActivity target = this.target;
        // A second call to unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer keeps the activity
        // reachable.
        this.target = null;

        // Nulling every field lets the views be collected even if the activity object lingers, and
        // any code that touches these fields after unbind gets null.
        target.ivClose = null;
        target.ivSquareImg = null;
        target.tvShareTitle = null;
        target.ivQrcodeShare = null;
        target.tvSubtitleShare = null;
        target.viewNormalPrice = null;
        target.viewNormalLabel = null;
        target.llPurchase = null;
        target.viewLinePrice = null;
        target.llCompare = null;
        target.rlProductShareMain = null;
        target.ivShareWechat = null;
        target.llShareWechat = null;
        target.ivShareCircle = null;
        target.llShareCircle = null;
        target.ivShareSaveImg = null;
        target.llShareSaveImg = null;
    }
}
