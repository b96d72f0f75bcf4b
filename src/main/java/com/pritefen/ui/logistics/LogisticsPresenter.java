/*
 * Fetches shipment logistics info for the view and sends the outcome back to it. The loading view
 * is shown before the request and hidden when a response arrives. The view then gets either the
 * full entity or a message. detach cancels in-flight requests by using the view as the tag.
 */
package com.pritefen.ui.logistics;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqLogisticsInfoEntity;
import com.pritefen.protocol.entity.resp.RespLogisticsInfoEntity;

/**
 * 物流详情P层
 */

public class LogisticsPresenter implements LogisticsContract.Presenter {
    private LogisticsContract.View mView;

    public LogisticsPresenter(LogisticsContract.View view) {
        mView = view;
        // Registers itself with the view, so the view's presenter reference is set as soon as this
        // object is built.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels requests whose tag is mView. getLogisticsInfo passes mView as its tag, so its
        // pending request is covered.
        RequestHandler.cancalTag(mView);

    }

    @Override
    public void getLogisticsInfo(String expressId,String userId) {
        mView.showLoadingView();
        // The listener is given the response class so that the reply can be parsed into
        // RespLogisticsInfoEntity. mView is passed last as the request tag.
        RequestHandler.logisticsInfo(new ReqLogisticsInfoEntity(expressId, userId), new HttpTaskListener<RespLogisticsInfoEntity>(RespLogisticsInfoEntity.class) {
            @Override
            public void onResponse(RespLogisticsInfoEntity respLogisticsInfoEntity, ResponseStatus status) {
                // Hidden first, so the loading view goes away on both success and failure.
                mView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    // A successful transport status is not enough: the response code must also
                    // equal Constants.COMPLETE. Otherwise the server's msg is shown instead.
                    if (respLogisticsInfoEntity.code == Constants.COMPLETE) {
                        mView.completeLogisticsInfo(respLogisticsInfoEntity);
                    } else {
                        mView.showMessage(respLogisticsInfoEntity.msg);
                    }
                } else {
                    mView.showMessage(respLogisticsInfoEntity.msg);
                }
            }
        }, mView);
    }
}
