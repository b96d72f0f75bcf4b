/*
 * The class body declares only this callback; the two emptiness flags, for valid and for invalid
 * coupons, arrive together in one call.
 */
package com.pritefen.ui.discount;

import com.pritefen.BaseActivity;

/**
 * 优惠券页面。DiscountFragment 通过 OnInvalidListener 告知有效券、失效券列表是否为空。
 */
public class DiscountCouponActivity extends BaseActivity {

    public interface OnInvalidListener {
        void onIsInvalidEmpty(boolean isValidEmpty, boolean isInvalidEmpty);
    }
}
