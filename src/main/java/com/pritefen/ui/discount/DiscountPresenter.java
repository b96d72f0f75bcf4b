/*
 * Drives the coupon screen: it pages through two coupon lists and redeems a code, sending each
 * request through RequestHandler and reporting the outcome back to its view. The valid and invalid
 * lists keep separate page counters, so paging one list never moves the other. Each request passes
 * the view as its last argument, and detach hands that same view to RequestHandler.cancalTag. The
 * constructor registers itself with the view through setPresenter, so the view must exist before
 * the presenter is built.
 */
package com.pritefen.ui.discount;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqDiscountEntity;
import com.pritefen.protocol.entity.reqeust.ReqGiftCardExchangeEntity;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardExChangeEntity;

public class DiscountPresenter implements DiscountContract.Presenter{
    private DiscountContract.View mDiscountView;
    /**
     * Page numbers last requested for each list; both start at 0 and become 1 on the first
     * refresh.
     */
    private int mValidDiscountPage = 0;
    private int mInValidDiscountPage = 0;

    public DiscountPresenter(DiscountContract.View mDiscountView){
        this.mDiscountView = mDiscountView;
        this.mDiscountView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mDiscountView);
    }

    @Override
    public void loadValidDiscountInfo(final boolean refresh, int couponStatus, int type) {
        // Refresh restarts at page 1, while load-more advances the counter first and then
        // requests. The counter moves even if the request later fails, so the next load-more asks
        // for the page after it. Example: a refresh followed by two load-mores requests pages 1, 2
        // and 3.
        if (refresh){
            mValidDiscountPage = 1;
        } else {
            mValidDiscountPage += 1;
        }
        RequestHandler.DiscountInfo(new ReqDiscountEntity(couponStatus, mValidDiscountPage, type), new HttpTaskListener<RespDiscountInfoEntity>(RespDiscountInfoEntity.class) {
            @Override
            public void onResponse(RespDiscountInfoEntity httpResponse, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)){
                    if (httpResponse.code == Constants.COMPLETE){
                        if (httpResponse.data != null && httpResponse.data.items != null && httpResponse.data.items.size() > 0){
                            // hasMore is true while the current page is below totalPages, e.g.
                            // page 2 of 5 gives true and page 5 of 5 gives false; the empty flag
                            // is always false here because this branch requires at least one item.
                            mDiscountView.completeValidDiscountInfo(refresh, mValidDiscountPage < httpResponse.data.totalPages, httpResponse.data.items.size() != 0 ? false : true, httpResponse.data);
                        } else {
                            // A null or empty page is reported as finished and empty, together
                            // with the raw data object, which may be null.
                            mDiscountView.completeValidDiscountInfo(refresh, false, true, httpResponse.data);
                        }
                    } else {
                        // A non-complete code or a failed status shows the server message and
                        // switches the view to its error state.
                        mDiscountView.showMessage(httpResponse.msg);
                        mDiscountView.showErrorView();
                    }
                } else {
                    mDiscountView.showMessage(httpResponse.msg);
                    mDiscountView.showErrorView();
                }
            }
        }, mDiscountView);
    }

    @Override
    public void loadInvalidDiscountInfo(final boolean refresh, int couponStatus, int type) {
        if (refresh){
            mInValidDiscountPage = 1;
        } else {
            mInValidDiscountPage += 1;
        }
        RequestHandler.DiscountInfo(new ReqDiscountEntity(couponStatus, mInValidDiscountPage, type), new HttpTaskListener<RespDiscountInfoEntity>(RespDiscountInfoEntity.class) {
            @Override
            public void onResponse(RespDiscountInfoEntity httpResponse, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)){
                    if (httpResponse.code == Constants.COMPLETE){
                        if (httpResponse.data != null && httpResponse.data.items != null && httpResponse.data.items.size() > 0){
                            mDiscountView.completeInvalidDiscountInfo(refresh, mInValidDiscountPage < httpResponse.data.totalPages, httpResponse.data.items.size() != 0 ? false : true, httpResponse.data);
                        } else {
                            // Unlike the valid list, the empty case here passes null rather than
                            // the response data.
                            mDiscountView.completeInvalidDiscountInfo(refresh, false, true, null);
                        }
                    } else {
                        mDiscountView.showMessage(httpResponse.msg);
                        mDiscountView.showErrorView();
                    }
                } else {
                    mDiscountView.showMessage(httpResponse.msg);
                    mDiscountView.showErrorView();
                }
            }
        }, mDiscountView);
    }

    @Override
    public void submitBidingDiscountCode(String code) {
        RequestHandler.GiftCardExchange(new ReqGiftCardExchangeEntity(code), new HttpTaskListener<RespGiftCardExChangeEntity>(RespGiftCardExChangeEntity.class) {
            @Override
            public void onResponse(RespGiftCardExChangeEntity httpResponse, ResponseStatus status) {
                // Redemption counts as successful only when the status succeeds, the code is
                // complete and data is present; every other path reports false with whatever data
                // and message came back.
                if (ResponseStatus.isSucceed(status)){
                    if (httpResponse.code == Constants.COMPLETE){
                        if (httpResponse.data != null){
                            mDiscountView.completeBidingDiscountCode(true, httpResponse.data, httpResponse.msg);
                        } else {
                            mDiscountView.completeBidingDiscountCode(false, httpResponse.data, httpResponse.msg);
                        }
                    } else {
                        mDiscountView.completeBidingDiscountCode(false, httpResponse.data, httpResponse.msg);
                    }
                } else {
                    mDiscountView.completeBidingDiscountCode(false, httpResponse.data, httpResponse.msg);
                }
            }
        }, mDiscountView);
    }
}
