/*
 * Requests a coupon and reports the outcome to a WebViewContract.View. The constructor registers
 * this presenter with the view. getReceiverCoupon shows loading, sends the request and hides
 * loading when a response arrives, then passes the entity or its msg back to the view. detach
 * cancels requests by the view object passed with each request.
 */
package com.pritefen.ui.web;

import android.util.Log;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqReceiverCouponEntity;
import com.pritefen.protocol.entity.resp.RespReceiverCouponEntity;

public class WebViewPresenter implements WebViewContract.Presenter {

    private final String TAG = WebViewPresenter.class.getSimpleName();
    private WebViewContract.View mView;

    public WebViewPresenter(WebViewContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    // 领取优惠券
    @Override
    public void getReceiverCoupon(String merchId, int couponType) {
        mView.showLoadingView();
        RequestHandler.receiverCoupon(new ReqReceiverCouponEntity(merchId, couponType), new HttpTaskListener<RespReceiverCouponEntity>(RespReceiverCouponEntity.class) {

            @Override
            public void onResponse(RespReceiverCouponEntity task, ResponseStatus result) {
                try {
                    mView.hideLoadingView();
                    // Success needs both a succeeding status and code equal to Constants.COMPLETE;
                    // any other outcome shows task.msg, and exceptions here, such as a null task,
                    // are only logged.
                    if (ResponseStatus.isSucceed(result)) {
                        if (task.code == Constants.COMPLETE) {
                            mView.completeReceiverCoupon(task);
                        } else {
                            mView.showMessage(task.msg);
                        }
                    } else {
                        mView.showMessage(task.msg);
                    }
                } catch (Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, mView);

    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // cancalTag receives the same mView object that was passed as the last argument of
        // receiverCoupon.
        RequestHandler.cancalTag(mView);
    }

}
