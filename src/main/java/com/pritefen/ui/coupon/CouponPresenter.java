/*
 * Loads coupon code lists and coupon detail in pages and reports each result to one view. Each
 * load method first moves its own page counter, then sends a request carrying that page through
 * RequestHandler with the view as the last argument. Its listener compares the counter with the
 * server's page total to tell the view whether more pages remain. detach passes the same view to
 * RequestHandler.cancalTag.
 */
package com.pritefen.ui.coupon;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqCouponcodeEntity;
import com.pritefen.protocol.entity.reqeust.ReqCouponcodedetailntity;
import com.pritefen.protocol.entity.resp.RespCouponcodeEntity;
import com.pritefen.protocol.entity.resp.RespCouponcodedetailEntity;

public class CouponPresenter implements CouponContract.Presenter {

    /**
     * Separate page counters for the two lists; both start at 0 and the first refresh sets them to
     * 1.
     */
    private int mCouponcodePage = 0;
    private int mPage = 0;

    private CouponContract.View mCouponView;

    public CouponPresenter(CouponContract.View couponView) {
        this.mCouponView = couponView;
        // The presenter registers itself with the view on construction, so callers need no
        // separate setPresenter call.
        this.mCouponView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void loadCouponcode(boolean isRefresh, String expire) {

        // A refresh restarts at page 1 and a load-more advances one page, so a refresh followed by
        // two load-mores requests page 3.
        if (isRefresh) {
            mCouponcodePage = 1;
        } else {
            mCouponcodePage += 1;
        }

        RequestHandler.couponCouponcode(new ReqCouponcodeEntity(expire, mCouponcodePage),
                new HttpTaskListener<RespCouponcodeEntity>(RespCouponcodeEntity.class) {
                    @Override
                    public void onResponse(RespCouponcodeEntity entity, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status)) {
                            if (entity.code == Constants.COMPLETE) {
                                if (entity.data != null && entity.data.data != null && entity.data.data.size() > 0) {
                                    // hasMore stays true while the requested page is below the
                                    // reported total: with total 3, page 2 gives true and page 3
                                    // gives false. display equal to 1 asks the view to show its
                                    // footer.
                                    mCouponView.completeCouponcode(isRefresh, mCouponcodePage < entity.data.total, entity.data.display == 1, entity.data);
                                } else {
                                    // An empty or missing page is reported as null data with no
                                    // more pages and the footer flag set.
                                    mCouponView.completeCouponcode(isRefresh, false, true, null);
                                }
                            } else {
                                mCouponView.showMessage(entity.msg);
                                mCouponView.showErrorView();
                            }
                        } else {
                            mCouponView.showMessage(entity.msg);
                            mCouponView.showErrorView();
                        }
                    }
                }, mCouponView);
    }

    @Override
    public void couponcodedetail(boolean isRefresh, String shopId, String couponId, String source) {

        if (isRefresh) {
            mPage = 1;
        } else {
            mPage += 1;
        }

        RequestHandler.couponcoDedetail(new ReqCouponcodedetailntity(source,shopId,couponId,mPage),
                new HttpTaskListener<RespCouponcodedetailEntity>(RespCouponcodedetailEntity.class) {
                    @Override
                    public void onResponse(RespCouponcodedetailEntity entity, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status)) {
                            if (entity.code == Constants.COMPLETE) {
                                if (entity.data != null) {
                                    mCouponView.completeCouponcodedetail(isRefresh, mPage < entity.data.pagetotal, entity.data);
                                } else {
                                    // Missing detail data still completes the view, with null, and
                                    // also shows the server's message.
                                    mCouponView.completeCouponcodedetail(isRefresh, false, null);
                                    mCouponView.showMessage(entity.msg);
                                }
                            } else {
                                mCouponView.showMessage(entity.msg);
                                mCouponView.showErrorView();
                            }
                        } else {
                            mCouponView.showMessage(entity.msg);
                            mCouponView.showErrorView();
                        }
                    }
                }, mCouponView);
    }

    @Override
    public void detach() {
        // 取消请求
        RequestHandler.cancalTag(mCouponView);
    }
}
