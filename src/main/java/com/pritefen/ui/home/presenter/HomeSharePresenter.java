/*
 * Requests share details and subject share-link data, and checks each response twice: first the
 * transport status through ResponseStatus.isSucceed, then whether entity.code equals
 * Constants.COMPLETE. Only when both checks pass does the view get the entity; in every other case
 * the view is shown entity.msg instead. The view is registered on construction and is also the tag
 * handed to cancalTag in detach.
 */
package com.pritefen.ui.home.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqHomeShareEntity;
import com.pritefen.protocol.entity.reqeust.ReqShareSubjectEntity;
import com.pritefen.protocol.entity.resp.RespHomeShareEntity;
import com.pritefen.protocol.entity.resp.RespShareSubjectEntity;
import com.pritefen.ui.home.contract.HomeShareContract;

public class HomeSharePresenter implements HomeShareContract.Presenter {
    private String TAG = HomeSharePresenter.class.getSimpleName();
    private HomeShareContract.View view;
    /**
     * Type values that callers can pass as the type argument; this presenter forwards type
     * unchanged and never compares it against these constants.
     */
    public static final int TYPE_SUBJECT = 1;
    public static final int TYPE_SUBJECT_NEW = 2;
    public static final int TYPE_HOME = 3;
    public static final int TYPE_MERCHANDISE = 1;//在售商品
    public static final int TYPE_PROMOTION = 2;//now限时抢购
    public static final int TYPE_TIMELIMIT = 4;//限时抢购

    public HomeSharePresenter(HomeShareContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(view);
    }

    @Override
    public void start() {

    }

    /**
     * 获取首页推荐分享部分的详情
     * @param type 区分是否是分享的 专题 还是 首页推荐位
     */
    @Override
    public void getShareInfo(final int type, String id) {
        // TextUtils.isEmpty is true for both a null and an empty id, so either one yields the
        // type-only request; for example, getShareInfo(TYPE_HOME, null) builds new
        // ReqHomeShareEntity(3), while a non-empty id is added to the request.
        ReqHomeShareEntity reqHomeShareEntity = !TextUtils.isEmpty(id) ? new ReqHomeShareEntity(type, id) : new ReqHomeShareEntity(type);
        RequestHandler.homeShareInfo(reqHomeShareEntity, new HttpTaskListener<RespHomeShareEntity>(RespHomeShareEntity.class) {
            @Override
            public void onResponse(RespHomeShareEntity entity, ResponseStatus status) {
                try {
                    // A transport failure and a code other than COMPLETE are handled alike, by
                    // showing the server message; exceptions, including those from the view, are
                    // only logged.
                    if (ResponseStatus.isSucceed(status)) {
                        if (entity.code == Constants.COMPLETE) {
                            view.completeShareInfo(entity);
                        } else {
                            view.showMessage(entity.msg);
                        }
                    } else {
                        view.showMessage(entity.msg);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);
    }

    @Override
    public void getShareSubjectUrl(int type, String id) {
        // Uses the same status and code checks as getShareInfo, but always sends the id, even when
        // it is empty. This callback has no try/catch, so an exception thrown here is not logged
        // by this presenter.
        RequestHandler.getSubjectShareInfo(new ReqShareSubjectEntity(type, id), new HttpTaskListener<RespShareSubjectEntity>(RespShareSubjectEntity.class) {
            @Override
            public void onResponse(RespShareSubjectEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        view.completeShareSubjectUrl(entity);
                    } else {
                        view.showMessage(entity.msg);
                    }
                } else {
                    view.showMessage(entity.msg);
                }
            }
        }, view);
    }
}
