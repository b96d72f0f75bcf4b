/*
 * Implements BindingContract.Presenter by sending each request through RequestHandler with an
 * HttpTaskListener. Each call first shows the loading view; the listener's onResponse hides it and
 * then tells the view that binding or recommending completed. The constructor registers this
 * presenter with its view through setPresenter, so creating it is enough to wire the two together.
 * Log tags come from the view's class. start and detach are empty, so the view reference is held
 * as long as this object exists.
 */
package com.pritefen.ui.binding;

import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqBindingEntity;
import com.pritefen.protocol.entity.reqeust.ReqBindingWechatEntity;
import com.pritefen.protocol.entity.reqeust.ReqRecommendEntity;
import com.pritefen.protocol.entity.resp.RespBindingEntity;
import com.pritefen.protocol.entity.resp.RespBindingWechatEntity;
import com.pritefen.protocol.entity.resp.RespRecommendEntity;
import com.pritefen.utils.RsaUtils;

public class BindingPresenter implements BindingContract.Presenter {

    private BindingContract.View mVerficationView;

    /**
     * setPresenter is called on the view during construction, so the view already knows this
     * presenter by the time the constructor returns.
     */
    public BindingPresenter(BindingContract.View view) {
        mVerficationView = view;
        mVerficationView.setPresenter(this);
    }


    @Override
    public void bindingMobile(String newMobile, String verifyCode) {
        mVerficationView.showLoadingView();
        // The new number is encrypted with RsaUtils before it goes into the request; the
        // verification code is sent as given.
        RequestHandler.bindingMobile(new ReqBindingEntity(RsaUtils.getEncryptPhoneString(newMobile), verifyCode),
                new HttpTaskListener<RespBindingEntity>(RespBindingEntity.class) {

                    @Override
                    public void onResponse(RespBindingEntity respEntity, ResponseStatus status) {
                        mVerficationView.hideLoadingView();
                        // Any response that reaches onResponse ends in completeBinding, whatever
                        // its status.
                        mVerficationView.completeBinding();
                    }

                }, Logger.makeTag(mVerficationView.getClass()));
    }

    @Override
    public void bindingWechat(String code) {
        mVerficationView.showLoadingView();
        // The WeChat request is built from the code and an empty string as its second value.
        RequestHandler.bindingWechat(new ReqBindingWechatEntity(code, ""),
                new HttpTaskListener<RespBindingWechatEntity>(RespBindingWechatEntity.class) {

                    @Override
                    public void onResponse(RespBindingWechatEntity respEntity, ResponseStatus status) {
                        mVerficationView.hideLoadingView();
                        mVerficationView.completeBinding();
                    }

                }, Logger.makeTag(mVerficationView.getClass()));
    }

    @Override
    public void recommend(String mobile) {
        mVerficationView.showLoadingView();
        RequestHandler.recommend(new ReqRecommendEntity(mobile),
                new HttpTaskListener<RespRecommendEntity>(RespRecommendEntity.class) {

                    @Override
                    public void onResponse(RespRecommendEntity respEntity, ResponseStatus status) {
                        mVerficationView.hideLoadingView();
                        // Recommendation finishes with completeRecommend rather than
                        // completeBinding.
                        mVerficationView.completeRecommend();
                    }

                }, Logger.makeTag(mVerficationView.getClass()));
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }
}
