/*
 * Pairs the verification screen's view callbacks with the presenter actions that drive login, code
 * requests, WeChat authorization and phone or referrer binding. The view receives results such as
 * a finished verification or a request to open a binding screen. The presenter takes user input
 * such as phone numbers and codes.
 */
package com.pritefen.ui.verification;

import com.pritefen.protocol.entity.RecommendInfoEntity;
import com.pritefen.protocol.entity.resp.RespUserInfoWechatEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public interface VerficationContract {
    /**
     * Implemented by VerficationFragment, whose completeVerficationCode starts the toolbar
     * countdown.
     */
    interface View extends BaseView<Presenter> {
        //完成验证
        void completeVerfication();

        //完成推荐人提交
        void completeRecommend();

        //跳转绑定
        void gotoBinding(boolean isWechat, String phone);

        //跳转到推荐人
        void gotoRecommend();

        //完成验证码的获取，便于倒计时
        void completeVerficationCode();
    }

    /**
     * The view keeps its presenter through setPresenter.
     */
    interface Presenter extends BasePresenter {
        //微信登陆
        void wechatLogin(RespUserInfoWechatEntity entity);

        //微信授权
        void bindingWechat();

        //微信绑定手机号
        void completeBinding(String mobile, String unionid, String headimgurl, String nickname, String openid);

        //普通注册登陆
        void verfication(String mobile, String mobileCode);

        //获取验证码
        void getVerficationCode(String mobile);

        //绑定手机号
        void bindingMobile(String mobile, String code);

        //获取微信用户数据
        void getWechatUserInfo(String accessToken, String openId);

        //申请事务
        void apply(RecommendInfoEntity requestEntity);

        //绑定推荐人
        void recommend(String code);

        //编辑手机号
        void editmobile(int status, String mobile, String code);

        // 获取绑定手机号, 或 编辑手机号，验证码
        void getBindOrUpdatePhoneNumberVerificationCode(String editMobile);

    }

}
