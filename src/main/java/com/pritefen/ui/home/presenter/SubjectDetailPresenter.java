/*
 * Loads a subject's detail list and a product's specification type, and turns each response into
 * either a success callback or the pair of showErrorView and showMessage. Both requests are tagged
 * with the view, so detach can pass it to cancalTag, and the view is given this presenter on
 * construction.
 */
package com.pritefen.ui.home.presenter;

import android.util.Log;

import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqProductDetails;
import com.pritefen.protocol.entity.reqeust.ReqSubjectDetailEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.protocol.entity.resp.RespSubjectDetailEntity;
import com.pritefen.ui.home.contract.SubjectDetailContract;
import com.pritefen.utils.BusinessUtils;

public class SubjectDetailPresenter implements SubjectDetailContract.Presenter {
    private final String TAG = SubjectDetailPresenter.class.getSimpleName();
    private SubjectDetailContract.View mView;
    public SubjectDetailPresenter(SubjectDetailContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getSubjectList(String id) {
        // The price type is sent as a String here, converted with String.valueOf, next to the
        // subject id.
        RequestHandler.subjectDetailList(new ReqSubjectDetailEntity(String.valueOf(BusinessUtils.getPriceType()),id), new HttpTaskListener<RespSubjectDetailEntity>(RespSubjectDetailEntity.class) {
            @Override
            public void onResponse(RespSubjectDetailEntity entity, ResponseStatus status) {
                try {
                    // The loading view is hidden first, on every response, so it goes away whether
                    // the subject loads, the server rejects it or the request fails.
                    mView.hideLoadingView();
                    if (ResponseStatus.isSucceed(status)) {
                        if (entity.code == Constants.COMPLETE) {
                            mView.completeSubjectList(entity);
                        } else {
                            // The error view is shown before the message, the reverse of the order
                            // in getProductDetailCacheSpcifyType.
                            mView.showErrorView();
                            mView.showMessage(entity.msg);
                        }
                    } else {
                        mView.showErrorView();
                        mView.showMessage(entity.msg);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, mView);
    }

    /**
     * 获取（尺码，重量）信息
     */
    @Override
    public void getProductDetailCacheSpcifyType(String traceID) {
        RequestHandler.getProductDetailCacheSpcifyType(new ReqProductDetails(traceID), new HttpTaskListener<RespProductSpecifyType>(RespProductSpecifyType.class) {
            @Override
            public void onResponse(RespProductSpecifyType type, ResponseStatus status) {
                // Success needs three checks in a row: a succeeded status, code equal to
                // Constants.COMPLETE and non-null data. A COMPLETE response with null data still
                // counts as a failure and shows its msg. This listener has no try/catch, so
                // exceptions from the view are not logged here.
                if (ResponseStatus.isSucceed(status)){
                    if (type.code == Constants.COMPLETE){
                        if (type.data != null){
                            mView.getProductDetailCacheSpcifyTypeSuccess(type);
                        }else {
                            mView.showMessage(type.msg);
                            mView.showErrorView();
                        }
                    }else{
                        mView.showMessage(type.msg);
                        mView.showErrorView();
                    }

                }else{
                    mView.showMessage(type.msg);
                    mView.showErrorView();
                }
            }
        }, mView);
    }
}
