/*
 * Pairs the web screen's view and presenter: the presenter requests a coupon by key and type, and
 * the view receives the claim response.
 */
package com.pritefen.ui.web;

import com.pritefen.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class WebViewContract {
    public interface View extends BaseView<Presenter> {

        void completeReceiverCoupon(RespReceiverCouponEntity couponEntity);
    }

    public interface Presenter extends BasePresenter {

        void getReceiverCoupon(String key, int type);
    }
}
