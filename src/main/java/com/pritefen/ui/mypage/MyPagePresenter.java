/*
 * Connects the my-page view to the network layer. Each request method builds a request entity,
 * sends it through RequestHandler tagged with the view, and turns the response into view
 * callbacks. A successful user-info load stores the data in LoginEngine and then starts the
 * selection WX-card request, so the view receives completeUserInfo before completeZXSWXInfo.
 * detach cancels the requests registered under that same tag.
 */
package com.pritefen.ui.mypage;

import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqEditInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.protocol.entity.reqeust.ReqUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespEditinfoEntity;
import com.pritefen.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.protocol.entity.resp.RespUserInfoEntity;

public class MyPagePresenter implements MyPageContract.Presenter {

    /**
     * Set once in the constructor and used both as the callback target and as the request tag.
     */
    public MyPageContract.View mMyPageView;

    /**
     * Registering through setPresenter hands the view its presenter as soon as this object is
     * built.
     */
    public MyPagePresenter(MyPageContract.View view){
        mMyPageView = view;
        mMyPageView.setPresenter(this);
    }

    @Override
    public void detach() {
        // Cancels by the view object, which matches the tag passed to every RequestHandler call in
        // this class.
        RequestHandler.cancalTag(mMyPageView);
    }

    @Override
    public void getUserInfo() {
        //获取用户信息
        ReqUserInfoEntity requestEntity = new ReqUserInfoEntity();
        HttpTaskListener httpTask = new HttpTaskListener<RespUserInfoEntity>(RespUserInfoEntity.class) {
            @Override
            public void onResponse(RespUserInfoEntity entity, ResponseStatus status) {
                // Success needs a succeeded status plus code equal to Constants.COMPLETE and
                // non-null data; every other path calls completeUserInfo(null) so the view can
                // reset.
                if(ResponseStatus.isSucceed(status)){
                    //获取数据
                    if(entity != null && entity.code == Constants.COMPLETE && entity.data != null){
                        mMyPageView.completeUserInfo(entity.data);

                        // Stored globally only on success, then the follow-up request fires; a
                        // failed load does not touch LoginEngine.
                        LoginEngine.setUserInfo(entity.data);
                        getZXSWXInfo();

                    }else{
                        mMyPageView.completeUserInfo(null);
                        // Uses the server's message and falls back to the status message when the
                        // entity or its msg is missing.
                        mMyPageView.showMessage(entity != null && entity.msg != null ? entity.msg : status.msg);
                    }
                }else {
                    mMyPageView.completeUserInfo(null);
                    mMyPageView.showMessage(entity != null ? entity.msg : status.msg);
                }
            }
        };
        RequestHandler.salerInfo(requestEntity, httpTask, mMyPageView);
    }

    @Override
    public void editinfo(String name, String value) {
        // The loading view shown here is hidden at the top of onResponse, before any branch.
        mMyPageView.showLoadingView();

        ReqEditInfoEntity requestEntity = new ReqEditInfoEntity(name,value);
        HttpTaskListener httpTask = new HttpTaskListener<RespEditinfoEntity>(RespEditinfoEntity.class) {
            @Override
            public void onResponse(RespEditinfoEntity entity, ResponseStatus status) {
                mMyPageView.hideLoadingView();
                // Unlike getUserInfo, success here depends only on non-null data; code is not
                // compared with Constants.COMPLETE.
                if(ResponseStatus.isSucceed(status)){
                    //获取数据
                    if(entity != null && entity.data != null){
                        mMyPageView.completeEditinfo();
                    }else{
                        mMyPageView.showMessage(entity != null && entity.msg != null ? entity.msg : status.msg);
                    }
                }else {
                    mMyPageView.showMessage(entity != null ? entity.msg : status.msg);
                }
            }
        };
        RequestHandler.editinfo(requestEntity, httpTask, mMyPageView);
    }

    @Override
    public void getZXSWXInfo() {
        // Failures on this request are silent: each non-success path reports null to
        // completeZXSWXInfo and shows no message.
        ReqNullEntity requestEntity = new ReqNullEntity();
        HttpTaskListener<RespSelectionWXCardEntity> httpTask = new HttpTaskListener<RespSelectionWXCardEntity>(RespSelectionWXCardEntity.class) {
            @Override
            public void onResponse(RespSelectionWXCardEntity entity, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    //获取数据
                    if(entity != null && entity.data != null){
                        mMyPageView.completeZXSWXInfo(entity.data);
                    }else{
                        mMyPageView.completeZXSWXInfo(null);
                    }
                }else {
                    mMyPageView.completeZXSWXInfo(null);
                }
            }
        };
        RequestHandler.getSelectionWXCard(requestEntity, httpTask, mMyPageView);
    }

    @Override
    public void start() {

    }
}
