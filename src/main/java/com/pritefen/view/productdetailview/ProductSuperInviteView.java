/*
 * Displays the super-VIP discount percentage for a product. The views are looked up directly at
 * construction. setData adjusts the root's visibility in several steps, attaches a click that
 * leads non-super-VIP users to the VIP purchase screen, and then writes the percentage. Later
 * steps override earlier ones, so the order of the blocks in setData decides what the user sees.
 */
package com.pritefen.view.productdetailview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.vip.SupreVIPBuyActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.SpecifyDefaultItemUtils;

public class ProductSuperInviteView extends RelativeLayout {


    private Context mContext;
    ImageView ivIcon;
    TextView tvSvipMain;
    TextView tvSvipAmount;
    TextView tvGotoOpen;
    ImageView ivArrowRight;
    RelativeLayout rlRoot;


    public ProductSuperInviteView(Context context) {
        this(context, null);
    }

    public ProductSuperInviteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ProductSuperInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();

    }

    private void initView() {
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_product_detail_super_invite_info, this);
        // findViewById leaves a field null if the id is absent, so a layout change shows up only
        // when setData touches that view.
        tvSvipAmount = (TextView) view.findViewById(R.id.tv_svip_amount);
        ivArrowRight = (ImageView) view.findViewById(R.id.iv_arrow_right);
        tvGotoOpen = (TextView) view.findViewById(R.id.tv_goto_open);
        rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);

    }

    public void setData(RespProductSpecifyType entity) {
        // This hides the panel for VIP users whose product has merchandiseTypeVip 1, and for all
        // non-VIP users. The block further down can still make it visible again.
        if (BusinessUtils.isUsertypeVip()) {
            if (entity.data.merchandiseTypeVip == 1) {
                rlRoot.setVisibility(GONE);
            }
        } else {
            rlRoot.setVisibility(GONE);
        }

        // Runs before svipDiscount is read below, and no returned value is used.
        SpecifyDefaultItemUtils.getDefaultSpcifyType(entity);
        // The comparison is on strings, so only an exact "0" counts as no discount. A value such
        // as "0.0" is treated as a discount.
        boolean noSvipDiscount = entity.data.isGiftCard == 1 || TextUtils.isEmpty(entity.data.svipDiscount)
                || TextUtils.equals(entity.data.svipDiscount, "0");
        if (noSvipDiscount) {
            rlRoot.setVisibility(GONE);
        }
        // At tap time, the click opens the purchase screen only if the user is still not a super
        // VIP. Each call to setData installs a new listener.
        rlRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BusinessUtils.isSuperVip()) {
                    SupreVIPBuyActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), 1);
                }
            }
        });
        // This block runs after every earlier visibility change, so it decides the result: shown
        // for super VIPs unless the product is a gift card or has no discount, hidden for everyone
        // else. The open prompt and arrow are hidden in both
        // cases.
        if (BusinessUtils.isSuperVip()) {
            if (!noSvipDiscount) {
                rlRoot.setVisibility(VISIBLE);
            }
            tvGotoOpen.setVisibility(GONE);
            ivArrowRight.setVisibility(GONE);
        } else {
            rlRoot.setVisibility(GONE);
            tvGotoOpen.setVisibility(GONE);
            ivArrowRight.setVisibility(GONE);
        }

        // A discount of "5" shows as "5%". An empty value leaves the layout's text.
        if (entity.data != null && !TextUtils.isEmpty(entity.data.svipDiscount)) {
            tvSvipAmount.setText(entity.data.svipDiscount + "%");
        }
    }
}
