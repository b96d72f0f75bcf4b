/*
 * Connects ProductThirdBottomView's @BindView fields to views with matching ids under a source
 * view, and clears those fields again on unbind.
 */
package com.pritefen.view.productdetailview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ProductThirdBottomView_ViewBinding implements Unbinder {
    private ProductThirdBottomView target;

    public ProductThirdBottomView_ViewBinding(ProductThirdBottomView target) {
        // The view inflates its layout into itself, so the view is its own search root.
        this(target, target);
    }

    public ProductThirdBottomView_ViewBinding(ProductThirdBottomView target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails at bind time when an id is missing or has the
        // wrong type; the quoted field name goes into that error message.
        target.ivBuyProduct = Utils.findRequiredViewAsType(source, R.id.iv_buy_product, "field 'ivBuyProduct'", ImageView.class);
        target.rlGotoCart = Utils.findRequiredViewAsType(source, R.id.rl_goto_cart, "field 'rlGotoCart'", RelativeLayout.class);
        target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
        target.tvBuyRightNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_right_now, "field 'tvBuyRightNow'", TextView.class);
        target.tvRed = Utils.findRequiredViewAsType(source, R.id.tvRed, "field 'tvRed'", TextView.class);
        target.tvSubscribStatus = Utils.findRequiredViewAsType(source, R.id.tv_subscrib_status, "field 'tvSubscribStatus'", TextView.class);
        target.llBottomNormalStatus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_normal_status, "field 'llBottomNormalStatus'", LinearLayout.class);
        target.ivBackHome = Utils.findRequiredViewAsType(source, R.id.iv_back_home, "field 'ivBackHome'", ImageView.class);
        target.rlBackHome = Utils.findRequiredViewAsType(source, R.id.rl_back_home, "field 'rlBackHome'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ProductThirdBottomView target = this.target;
        // Unbinding is allowed once; target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the view's field references are null; setBottomViewNum checks for this,
        // while the other methods assume their views are bound.
        target.ivBuyProduct = null;
        target.rlGotoCart = null;
        target.tvAddCart = null;
        target.tvBuyRightNow = null;
        target.tvRed = null;
        target.tvSubscribStatus = null;
        target.llBottomNormalStatus = null;
        target.ivBackHome = null;
        target.rlBackHome = null;
    }
}
