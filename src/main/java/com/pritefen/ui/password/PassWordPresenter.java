/*
 * Runs the pay-password network calls for a PassWordContract.View. Each call shows the view's
 * loading state and sends the request tagged with the view. On reply it hides loading, then passes
 * the bean to the matching complete callback when the status succeeds and the code equals
 * Constants.COMPLETE, and shows bean.msg otherwise. Because every request carries the view as its
 * tag, detach cancels all pending ones for that view.
 */
package com.pritefen.ui.password;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqPassWordEntity;
import com.pritefen.protocol.entity.resp.RespPassWordEntity;

public class PassWordPresenter implements PassWordContract.Presenter {

    private PassWordContract.View mView;

    public PassWordPresenter(PassWordContract.View view) {
        this.mView = view;
        // Registers itself with the view on construction, so callers need no separate setPresenter
        // call.
        mView.setPresenter(this);
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void start() {

    }

    /**
     * 验证用户是否输入了正确的密码
     * @param passWord
     */
    @Override
    public void verifyPassWord(String passWord) {
        mView.showLoadingView();
        RequestHandler.verifyPassWord(new ReqPassWordEntity(passWord), new HttpTaskListener<RespPassWordEntity>(RespPassWordEntity.class) {
            @Override
            public void onResponse(RespPassWordEntity bean, ResponseStatus status) {
                // Loading is hidden before branching, so every reply clears it whatever the
                // outcome.
                mView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (bean.code == Constants.COMPLETE){
                        mView.completeVerifyPassWord(bean);
                    }else {
                        mView.showMessage(bean.msg);
                    }
                }else{
                    mView.showMessage(bean.msg);
                }
            }
        },mView);

    }

    /**
     * 设置支付密码
     * @param srcPassWord 原密码
     * @param destPassWord 新密码
     */
    @Override
    public void setPassWord(String srcPassWord, String destPassWord) {
        mView.showLoadingView();
        // PassWordConfirmSetting passes an empty string as srcPassWord and the hashed new password
        // as destPassWord.
        RequestHandler.setPassWord(new ReqPassWordEntity(srcPassWord,destPassWord), new HttpTaskListener<RespPassWordEntity>(RespPassWordEntity.class) {
            @Override
            public void onResponse(RespPassWordEntity bean, ResponseStatus status) {
                mView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (bean.code == Constants.COMPLETE){
                        mView.completeSetPassWord(bean);
                    }else {
                        mView.showMessage(bean.msg);
                    }
                }else{
                    mView.showMessage(bean.msg);
                }
            }
        },mView);

    }
}
