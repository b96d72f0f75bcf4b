/*
 * Sends the two guide saler requests through RequestHandler and routes each reply back to the held
 * view. Each call builds an HttpTaskListener typed to its response class and passes the view as
 * the last request argument. The listener's onResponse checks the transport status first, then
 * compares the entity's code with Constants.COMPLETE. It then either notifies the view or shows
 * the entity's message as a toast.
 */
package com.pritefen.ui.counselor;

import com.pritefen.common.toast.ToastUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqBindGuideSalerEntity;
import com.pritefen.protocol.entity.reqeust.ReqGetGuideSalerEntity;
import com.pritefen.protocol.entity.resp.ReseBindGuideSalerEntity;
import com.pritefen.protocol.entity.resp.ReseGetGuideSalerEntity;

public class CounselorPresenter implements CounselorContract.Presenter {

    private CounselorContract.View view;

    public CounselorPresenter(CounselorContract.View view) {
        this.view = view;
    }

    @Override
    public void bindGuideSaler(ReqBindGuideSalerEntity req) {

        RequestHandler.bindGuideSaler(req, new HttpTaskListener<ReseBindGuideSalerEntity>(ReseBindGuideSalerEntity.class) {

            @Override
            public void onResponse(ReseBindGuideSalerEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // A bind reply counts as done only when its code equals Constants.COMPLETE;
                    // any other non-null reply shows its message as a toast and the view is not
                    // called.
                    if (entity != null && entity.code == Constants.COMPLETE) {
                        view.completeBindGuideSaler(entity);
                    } else if (entity != null) {
                        ToastUtils.showToast(entity.msg);
                    }
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, view);
    }

    @Override
    public void getGuideSaler(ReqGetGuideSalerEntity req) {

        RequestHandler.getGuideSaler(req, new HttpTaskListener<ReseGetGuideSalerEntity>(ReseGetGuideSalerEntity.class) {

            @Override
            public void onResponse(ReseGetGuideSalerEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // Unlike binding, a lookup without usable data still reaches the view, with
                    // null, so completeGetGuideSaler must accept a null response.
                    if (entity != null && entity.code == Constants.COMPLETE && entity.data != null) {
                        view.completeGetGuideSaler(entity);
                    } else {
                        view.completeGetGuideSaler(null);
                    }
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, view);
    }
}
