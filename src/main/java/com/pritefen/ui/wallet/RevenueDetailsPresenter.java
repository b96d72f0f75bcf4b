/*
 * Loads one revenue log entry for any RevenueDetailsContract.View. Construction registers the
 * presenter on its view. getRevenueDetailsInfo shows loading, then sends a request tagged with the
 * view. A reply with a successful status and a COMPLETE code hides loading and passes the whole
 * response on; any other reply shows the error view and the server message. detach cancels the
 * requests that carry the view as their tag.
 */
package com.pritefen.ui.wallet;

import android.util.Log;

import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqRevenueDetailsEntity;
import com.pritefen.protocol.entity.resp.RespRevenueDetailsEntity;

public class RevenueDetailsPresenter implements RevenueDetailsContract.Presenter {

    private final String TAG = RevenueDetailsPresenter.class.getSimpleName();
    private RevenueDetailsContract.View mView;

    public RevenueDetailsPresenter(RevenueDetailsContract.View view) {
        this.mView = view;
        // Because it registers itself here, the view's presenter field is set as soon as this
        // constructor returns.
        this.mView.setPresenter(this);
    }

    //分租收益明细
    @Override
    public void getRevenueDetailsInfo(String accountLogId) {
        mView.showLoadingView();
        ReqRevenueDetailsEntity ReqRevenueDetailsEntity = new ReqRevenueDetailsEntity(accountLogId);
        RequestHandler.getRevenueDetails(ReqRevenueDetailsEntity, new HttpTaskListener<RespRevenueDetailsEntity>(RespRevenueDetailsEntity.class) {
            @Override
            public void onResponse(RespRevenueDetailsEntity response, ResponseStatus status) {
                try {
                    // A failed status and a non-COMPLETE code take the same path: the error view
                    // plus the response message. Loading is hidden only on the success path.
                    if (ResponseStatus.isSucceed(status)) {
                        if (response.code == Constants.COMPLETE) {
                            mView.hideLoadingView();
                            mView.completeRevenueDetailsInfo(response);
                        } else {
                            mView.showErrorView();
                            mView.showMessage(response.msg);
                        }
                    } else {
                        mView.showErrorView();
                        mView.showMessage(response.msg);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, this.mView);
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(this.mView);
    }

    @Override
    public void start() {

    }
}
