/*
 * Fetches rights calculator data and sends the result to the view. Each getRightsCalculator call
 * sends one request. Its asynchronous listener then picks at most one view callback per response,
 * based on the status, the reply code and whether data is present.
 */
package com.pritefen.ui.rightsandinterests;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqRightsEntity;
import com.pritefen.protocol.entity.resp.RespRightsCalculatorEntity;

/**
 * 权益计算器实现
 */
public class RightsCalculatorPresenter implements RightsCalculatorContract.Presenter{
    private RightsCalculatorContract.View mView;

    public RightsCalculatorPresenter(RightsCalculatorContract.View view){
        this.mView = view;
    }

    @Override
    public void getRightsCalculator() {
        ReqRightsEntity request = new ReqRightsEntity();
        RequestHandler.getExclusiveCalculatorInfo(request, new HttpTaskListener<RespRightsCalculatorEntity>(RespRightsCalculatorEntity.class) {
            @Override
            public void onResponse(final RespRightsCalculatorEntity result, ResponseStatus status) {
                // A succeeded status is handled below; any other status shows the error view.
                if (ResponseStatus.isSucceed(status)) {
                    // A succeeded status with no reply body counts as an error, not as an empty
                    // result.
                    if (result==null) {
                        if (mView!=null)
                            mView.showErrorView();
                        return;
                    }
                    // Only the COMPLETE code can produce data or the empty view; any other code
                    // shows the error view.
                    if (result.code==Constants.COMPLETE){
                        RespRightsCalculatorEntity.RightsCalculatorBean mRightsCalculatorData = result.data;
                        // A complete reply without data shows the empty view instead of the error
                        // view, so an empty load looks different from a failed one.
                        if (mRightsCalculatorData==null){
                            mView.showEmptyView();
                            return;
                        }
                            mView.completeRightsCalculatorData(mRightsCalculatorData);
                    }else {
                        mView.showErrorView();
                    }

                } else if (mView!=null) {
                    mView.showErrorView();
                }
            }
        },mView);
    }
}
