/*
 * Defines the coupon screens' contract on top of BasePresenter and BaseView: the presenter loads
 * pages of coupon codes or coupon detail, and the view receives each page with flags saying
 * whether it replaces the list and whether more pages exist.
 */
package com.pritefen.ui.coupon;

import com.pritefen.protocol.entity.resp.RespCouponcodeEntity;
import com.pritefen.protocol.entity.resp.RespCouponcodedetailEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class CouponContract {

    public interface Presenter extends BasePresenter {

        void loadCouponcode(boolean isRefresh, String expire);
        void couponcodedetail(boolean isRefresh, String shopId, String couponId, String source);
    }

    public interface View extends BaseView<Presenter> {
        void completeCouponcode(boolean isRefresh, boolean hasMore, boolean isShowFootView, RespCouponcodeEntity.Couponcode couponcode);
        void completeCouponcodedetail(boolean isRefresh, boolean hasMore,  RespCouponcodedetailEntity.Couponcode couponcode);
    }
}
