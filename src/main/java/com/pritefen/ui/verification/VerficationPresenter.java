/*
 * Runs the sign-in, WeChat login, phone-binding, referral and application steps for a verification
 * screen, and sends each result back to that screen through the View contract. Each action shows a
 * loading view, sends a request through RequestHandler with a typed HttpTaskListener, and in the
 * callback hides the loading view and branches on the transport status and then the server result
 * code. Two fields carry state across requests: mMobile and the mUserEntity that is built up over
 * several responses. WeChat login is a chain: bindingWechat starts the login, then the auth code
 * is passed to getWechatServer, which leads to getWechatUserInfo, wechatLogin, completeBinding and
 * finally handle. Boolean guards drop repeat taps while a request is still pending.
 */
package com.pritefen.ui.verification;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.CheckExpirationEngine;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.LocationEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.LocalActivityManager;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.RecommendInfoEntity;
import com.pritefen.protocol.entity.UserEntity;
import com.pritefen.protocol.entity.reqeust.ReqBindingEntity;
import com.pritefen.protocol.entity.reqeust.ReqBindingWechatEntity;
import com.pritefen.protocol.entity.reqeust.ReqEditmobileEntity;
import com.pritefen.protocol.entity.reqeust.ReqGetVerificationEntity;
import com.pritefen.protocol.entity.reqeust.ReqRecommendEntity;
import com.pritefen.protocol.entity.reqeust.ReqVerificationEntity;
import com.pritefen.protocol.entity.reqeust.ReqWechatAuthEntity;
import com.pritefen.protocol.entity.reqeust.ReqWechatUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespActivesalerEntity;
import com.pritefen.protocol.entity.resp.RespAuthWechatEntity;
import com.pritefen.protocol.entity.resp.RespBindingEntity;
import com.pritefen.protocol.entity.resp.RespBindingWechatEntity;
import com.pritefen.protocol.entity.resp.RespCommonVerificationEntity;
import com.pritefen.protocol.entity.resp.RespRecommendEntity;
import com.pritefen.protocol.entity.resp.RespUserEntity;
import com.pritefen.protocol.entity.resp.RespUserInfoWechatEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.binding.BindingMobileActivity;
import com.pritefen.ui.binding.BindingMobileFragment;
import com.pritefen.ui.binding.BindingWechatActivity;
import com.pritefen.ui.binding.BindingWechatFragment;
import com.pritefen.ui.binding.RecommendCompleteActivity;
import com.pritefen.ui.mypage.MyPageEditMobileFragment;
import com.pritefen.ui.order.BuyVIPActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.HeaderUtils;
import com.pritefen.utils.RsaUtils;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements the contract presenter and keeps a reference to its view until detach releases the
 * view's registrations, timers and tagged requests.
 */
public class VerficationPresenter implements VerficationContract.Presenter {

    /**
     * User record built up over several responses: it stays null until the first one that needs
     * it, and getWechatUserInfo replaces it with a fresh instance each time.
     */
    private UserEntity mUserEntity;
    /**
     * Set once in the constructor; every callback reports to this view, and several branches check
     * its concrete type to choose behaviour.
     */
    private VerficationContract.View mVerficationView;
    /**
     * Number the user entered. It is set when a code request returns (whether or not it
     * succeeded), on a successful verification, or through setMobile. bindingWechat clears it on
     * VerficationFragment, and handle uses it as the fallback for the stored mobile.
     */
    private String mMobile = "";
    private boolean mClickWechat = false;
    /**
     * mVerficationCodeLoading is shared by both code-request methods, so one blocks the other
     * while it is pending. mStartWechatOptioning is cleared only by completeBingStartWechat, never
     * by a callback in this class.
     */
    private boolean mVerficationCodeLoading = false, mVerficationLoading = false, mStartWechatOptioning = false;
    private boolean mRecommendOptioning = false;
    /**
     * mWeXinLogin guards gotoWeiXinBingding and is cleared in the completeBinding callback, so any
     * binding response re-enables it.
     */
    private boolean mApplyOptioning=false,mWeXinLogin = false;

    /**
     * The view must be non-null: the presenter registers itself on the view at once so the view
     * can call back.
     */
    public VerficationPresenter(VerficationContract.View verficationView) {
        this.mVerficationView = verficationView;
        mVerficationView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    /**
     * Lets the caller set the number before any code request, so that wechatLogin and handle can
     * use it.
     */
    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    public void setClickWechat(boolean isClick) {
        this.mClickWechat = isClick;
    }

    /**
     * Drops the call while a previous code request is still pending. The number is sent both
     * RSA-encrypted and in plain form. Success needs both a succeeded transport status and a
     * server code equal to COMPLETE; in every other case the server message is shown.
     */
    @Override
    public void getVerficationCode(final String entrymobile) {
        if (mVerficationCodeLoading) {
            return;
        }
        mVerficationCodeLoading = true;
        mVerficationView.showLoadingView();
        RequestHandler.getLoginVerification(new ReqGetVerificationEntity(RsaUtils.getEncryptPhoneString(entrymobile), entrymobile), new HttpTaskListener<RespCommonVerificationEntity>(RespCommonVerificationEntity.class) {
            @Override
            public void onResponse(RespCommonVerificationEntity mEntity, ResponseStatus status) {
                mVerficationCodeLoading = false;
                // Recorded whatever the outcome, so later steps use this number even if sending
                // the code failed.
                mMobile = entrymobile;
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (mEntity.code == Constants.COMPLETE) {
                        mVerficationView.completeVerficationCode();
                    } else {
                        mVerficationView.showMessage(mEntity.msg);
                    }
                } else {
                    mVerficationView.showMessage(mEntity.msg);
                }
            }
        }, mVerficationView);
    }


    /**
     * Same flow as getVerficationCode but calls the bind/update-phone endpoint. Because the two
     * share one guard flag, neither can start while the other is pending.
     */
    @Override
    public void getBindOrUpdatePhoneNumberVerificationCode(final String entrymobile) {
        if (mVerficationCodeLoading) {
            return;
        }
        mVerficationCodeLoading = true;
        mVerficationView.showLoadingView();
        RequestHandler.getBindOrUpdatePhoneNumberVerification(new ReqGetVerificationEntity(RsaUtils.getEncryptPhoneString(entrymobile), entrymobile), new HttpTaskListener<RespCommonVerificationEntity>(RespCommonVerificationEntity.class) {
            @Override
            public void onResponse(RespCommonVerificationEntity mEntity, ResponseStatus status) {
                mVerficationCodeLoading = false;
                mMobile = entrymobile;
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (mEntity.code == Constants.COMPLETE) {
                        mVerficationView.completeVerficationCode();
                    } else {
                        mVerficationView.showMessage(mEntity.msg);
                    }
                } else {
                    mVerficationView.showMessage(mEntity.msg);
                }
            }
        }, mVerficationView);


    }

    /**
     * SMS-code login. On success the response is merged into mUserEntity (which is created with
     * the entered number if absent) and stored through LoginEngine. Then handle routes on the
     * result code, and an "sms" login statistic is recorded.
     */
    @Override
    public void verfication(final String entrymobile, String verificode) {
        if (mVerficationLoading) {
            return;
        }
        mVerficationLoading = true;
        mVerficationView.showLoadingView();
        RequestHandler.verification(new ReqVerificationEntity(RsaUtils.getEncryptPhoneString(entrymobile), verificode, entrymobile), new HttpTaskListener<RespUserEntity>(RespUserEntity.class) {
            @Override
            public void onResponse(RespUserEntity mEntity, ResponseStatus status) {
                mVerficationLoading = false;
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    mMobile = entrymobile;
                    // The entity is created only when no earlier step (for example a WeChat
                    // profile) already built one, so the fields from that step survive.
                    if (mUserEntity == null) {
                        mUserEntity = new UserEntity();
                        mUserEntity.mobile = entrymobile;
                    }
                    // Transport succeeded but no data came back: show the server message if there
                    // is one, otherwise a generic login-failure string.
                    if (mEntity != null && mEntity.data != null) {
                        mUserEntity.salerAndSeller = mEntity.data.salerAndSeller;
                        mUserEntity.token = mEntity.data.token;
                        mUserEntity.refreshToken = mEntity.data.refreshToken;
                        mUserEntity.usergroupid = mEntity.data.usergroupid;
                        // keep the current user id when the server returns 0
                        if (mEntity.data.userid != 0) {
                            mUserEntity.userid = mEntity.data.userid;
                        }
                        // A non-empty server mobile replaces the entered one; an empty server
                        // mobile keeps the entered one.
                        if (!TextUtils.isEmpty(mEntity.data.mobile)) {
                            mUserEntity.mobile = mEntity.data.mobile;
                        }
                        // Stored before handle runs. handle then reassigns most fields from its
                        // own arguments, starting the mobile from mMobile, and stores the entity
                        // again on most branches.
                        LoginEngine.setUserEntity(mUserEntity);
                        handle(mEntity.code, mEntity.msg, mEntity.data.token, mEntity.data.usergroupid, mEntity.data.userid, mEntity.data.mobile, mEntity.data.oppass, mEntity.data.userType, mEntity.data.isInvited, mEntity.data.refreshToken,mEntity.data.salerAndSeller);
                        // The user id is joined to an empty string, so an id of 1024 is recorded
                        // as "1024".
                        DataStatisticsEngine.getInstance().clickLogin(mEntity.data.userid + "", "sms");
                    } else {
                        if (mEntity != null && !TextUtils.isEmpty(mEntity.msg)) {
                            mVerficationView.showMessage(mEntity.msg);
                        } else {
                            mVerficationView.showMessage(YHDXUtils.getResString(R.string.verifytelephone_login_fail));
                        }
                    }
                } else {
                    mVerficationView.showMessage(mEntity.msg);
                }
            }
        }, mVerficationView);
    }

    /**
     * The only place that clears mStartWechatOptioning; until it is called, bindingWechat ignores
     * further taps.
     */
    public void completeBingStartWechat() {
        this.mStartWechatOptioning = false;
    }

    /**
     * Starts the WeChat login and returns; the result does not come back through this method, and
     * the loading view stays up. On VerficationFragment the stored number is cleared, matching
     * wechatLogin, which sends an empty mobile for that view.
     */
    @Override
    public void bindingWechat() {
        if (mStartWechatOptioning) {
            return;
        }
        mStartWechatOptioning = true;
        mVerficationView.showLoadingView();
        if (mVerficationView instanceof VerficationFragment) {
            mMobile = "";
        }
        WechatUtils.login();
    }

    /**
     * Exchanges the WeChat auth code for an access token, sending the app id and secret from
     * AppConfig. When a token arrives, the auth entity is stored in LoginEngine and the chain
     * moves on to getWechatUserInfo. Each failure path hides the loading view and reports the
     * failure. This method has no duplicate-call guard.
     */
    public void getWechatServer(String code) {
        mVerficationView.showLoadingView();
        RequestHandler.authWechat(new ReqWechatAuthEntity(AppConfig.APP_ID_WX, AppConfig.APP_SECRET_WX, code), new HttpTaskListener<RespAuthWechatEntity>(RespAuthWechatEntity.class) {
            @Override
            public void onResponse(RespAuthWechatEntity mEntity, ResponseStatus status) {
                Logger.e("wechat", "getWechatServer= isSucceed=" + mEntity.code);
                if (ResponseStatus.isSucceed(status)) {
                    if (mEntity != null && !TextUtils.isEmpty(mEntity.access_token)) {
                        mVerficationView.hideLoadingView();
                        LoginEngine.setAuthWechatEntity(mEntity);
                        getWechatUserInfo(mEntity.access_token, mEntity.openid);
                    } else {
                        // One specific errcode only shows a toast. Any other non-empty errcode
                        // shows errmsg and a toast, and a missing errcode shows only the toast;
                        // each toast appends the entity code.
                        if (!TextUtils.isEmpty(mEntity.errcode) && TextUtils.equals("40163", mEntity.errcode)) {
                            ToastUtils.showToast(YHDXUtils.getResString(R.string.verifytelephone_error_hintweihas) + mEntity.code);
                            mVerficationView.hideLoadingView();
                        } else if (mEntity != null && !TextUtils.isEmpty(mEntity.errcode)) {
                            mVerficationView.hideLoadingView();
                            mVerficationView.showMessage(mEntity.errmsg);
                            ToastUtils.showToast(YHDXUtils.getResString(R.string.verifytelephone_error_hintweihas) + mEntity.code);
                        } else {
                            mVerficationView.hideLoadingView();
                            ToastUtils.showToast(YHDXUtils.getResString(R.string.verifytelephone_error_hintweihas) + mEntity.code);
                        }

                    }
                } else {
                    // A transport failure reports status.msg, not the entity's message.
                    mVerficationView.showMessage(status.msg);
                    mVerficationView.hideLoadingView();
                }

            }
        }, mVerficationView);
    }


    /**
     * Loads the WeChat profile; the call counts as a success only when openid is non-empty. A
     * fresh UserEntity replaces any earlier one, and its token holds the openid until handle
     * overwrites it with the server token.
     */
    @Override
    public void getWechatUserInfo(String access_token, String open_id) {
        mVerficationView.showLoadingView();
        RequestHandler.loadWechatUserInfo(new ReqWechatUserInfoEntity(access_token, open_id), new HttpTaskListener<RespUserInfoWechatEntity>(RespUserInfoWechatEntity.class) {
            @Override
            public void onResponse(RespUserInfoWechatEntity mEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && mEntity != null && !TextUtils.isEmpty(mEntity.openid)) {
                    mVerficationView.hideLoadingView();
                    Logger.e("wechat", "headimgurl" + mEntity.headimgurl + ",nickname=" + mEntity.nickname);
                    mUserEntity = new UserEntity();
                    mUserEntity.avatar = mEntity.headimgurl;
                    mUserEntity.nickname = mEntity.nickname;
                    mUserEntity.token = mEntity.openid;
                    mUserEntity.gender = mEntity.sex;
                    mUserEntity.refreshToken = mEntity.refreshToken;
                    mUserEntity.salerAndSeller = mEntity.salerAndSeller;
                    // The entered number goes with the profile only when the current activity is
                    // not VerficationActivity, for example when WeChat is linked from a binding
                    // screen.
                    if (!(LocalActivityManager.currentActivity() instanceof VerficationActivity)) {
                        mUserEntity.mobile = mMobile;
                    }
                    wechatLogin(mEntity);
                } else {
                    ToastUtils.showToast(R.string.verifytelephone_error_hintweiha);
                    mVerficationView.hideLoadingView();
                }
            }
        }, mVerficationView);
    }


    /**
     * A null profile is ignored. The unionid is the binding key sent to the server, and the mobile
     * is empty on VerficationFragment and mMobile everywhere else.
     */
    @Override
    public void wechatLogin(RespUserInfoWechatEntity userInfoEntity) {
        if (userInfoEntity != null) {
            String tempEntrymobile = "";
            if (mVerficationView instanceof VerficationFragment) {
                tempEntrymobile = "";
            } else {
                tempEntrymobile = mMobile;
            }
            Logger.e("wechat", "mMobile" + mMobile);
            completeBinding(tempEntrymobile, userInfoEntity.unionid, userInfoEntity.headimgurl, userInfoEntity.nickname, userInfoEntity.openid);
        }

    }

    /**
     * Binding entry point that takes the mobile and a second value directly. The second value
     * fills the unionid slot of completeBinding, and the profile fields are passed as empty
     * strings. mWeXinLogin blocks repeat calls until a binding response arrives.
     */
    public void gotoWeiXinBingding(final String entrymobile, String openid){
        if (mWeXinLogin) {
            return;
        }
        mWeXinLogin = true;
        Logger.e("wechat", "mMobile" + mMobile);
        Logger.d("gotoWeiXinBingding",mVerficationView.toString());
        Logger.d("gotoWeiXinBingding","phone="+entrymobile+",code"+openid);
        completeBinding(entrymobile, openid, "", "", "");
    }

    /**
     * On a successful response with data, the seller flag, invite state and user type are merged
     * into mUserEntity (creating it if needed) and saved with LoginEngine.setUser. Then handle
     * routes on the result code, and a "wx" login statistic is recorded.
     */
    @Override
    public void completeBinding(final String entrymobile, String unionid, String headimgurl, String nickname, String openid) {
        mVerficationView.showLoadingView();
        RequestHandler.bindingWechat(new ReqBindingWechatEntity(entrymobile, unionid), new HttpTaskListener<RespBindingWechatEntity>(RespBindingWechatEntity.class) {
            @Override
            public void onResponse(RespBindingWechatEntity mEntity, ResponseStatus status) {
                mVerficationView.hideLoadingView();
                // Cleared before any check, so every response, success or failure, re-enables
                // gotoWeiXinBingding.
                mWeXinLogin=false;
                Logger.e("wechat", "code" + mEntity.code);
                if (ResponseStatus.isSucceed(status)) {
                    if (mEntity != null && mEntity.data != null) {
                        if (mUserEntity == null) {
                            mUserEntity = new UserEntity();
                        }
                        mUserEntity.salerAndSeller = mEntity.data.salerAndSeller;
                        mUserEntity.isInvited = mEntity.data.isInvited;
                        mUserEntity.userType = mEntity.data.userType;
                        LoginEngine.setUser(mUserEntity);
                        handle(mEntity.code, mEntity.msg, mEntity.data.token, mEntity.data.usergroupid, mEntity.data.userid, mEntity.data.mobile, mEntity.data.oppass, mEntity.data.userType, mEntity.data.isInvited, mEntity.data.refreshToken,mEntity.data.salerAndSeller);
                        DataStatisticsEngine.getInstance().clickLogin(mEntity.data.userid + "", "wx");
                    } else {
                        if (mEntity != null && !TextUtils.isEmpty(mEntity.msg)) {
                            mVerficationView.showMessage(mEntity.msg);
                        } else {
                            ToastUtils.showToast(R.string.verifytelephone_error_fail);
                        }
                    }
                } else {
                    if (mEntity != null && !TextUtils.isEmpty(mEntity.msg)) {
                        mVerficationView.showMessage(mEntity.msg);
                    } else {
                        ToastUtils.showToast(R.string.verifytelephone_error_fail);
                    }
                }

            }
        }, mVerficationView);
    }


    /**
     * Central router after a login or binding response. It rewrites mUserEntity from the
     * arguments, then picks one destination by code: the WeChat or phone binding screen, an
     * "already bound" dialog, the main or VIP screen for RECOMMEND_CODE, the application-result
     * screen, full login completion, or a plain message. showTop records whether the screen moved
     * on.
     */
    private void handle(int code, String msg, String token, String usergroupid, int userId, String mobile, String oppass, int userType, int isInvited, String refreshToken,int salerAndSeller) {
        boolean showTop = true;
        Logger.d("handle_ver",mVerficationView.toString());
        Logger.d("handle_ver", "entrymobile=" + mMobile + ",userId=" + userId + ",usergroupid=" + usergroupid+",userType="+userType+",isInvited="+isInvited);
        if (mUserEntity == null) {
            mUserEntity = new UserEntity();
        }

        // Mobile rule: start from mMobile and let a non-empty server value win. With mMobile "111"
        // and server "" the result is "111"; with mMobile "111" and server "222" the result is
        // "222"; with both empty it is "".
        if (!TextUtils.isEmpty(mMobile)) {
            mUserEntity.mobile = mMobile;
        } else {
            mUserEntity.mobile = "";
        }

        //如果服务端有手机号，用服务端的手机号
        if (!TextUtils.isEmpty(mobile)) {
            mUserEntity.mobile = mobile;
        }

        Logger.d("handle_ver", "server_mobile=" + mobile + ",local_mobile=" + mMobile);

        mUserEntity.token = token;
        mUserEntity.refreshToken = refreshToken;
        // A zero user id keeps whatever id the entity already had.
        if (userId != 0) {
            mUserEntity.userid = userId;
        }
        mUserEntity.usergroupid = usergroupid;
        mUserEntity.oppass = oppass;
        mUserEntity.userType = userType;
        mUserEntity.isInvited = isInvited;
        mUserEntity.salerAndSeller = salerAndSeller;
        Logger.d("handle_ver", "mobile=" + mMobile + ",userId=" + userId + ",usergroupid=" + usergroupid);
        // The binding screens receive mMobile, not the server mobile chosen above.
        if (code == Constants.BINDING_WECHAT) {
            LoginEngine.setUserEntity(mUserEntity);
            BindingWechatActivity.gotoActivity((Activity) mVerficationView.contextView(), mMobile);
        } else if (code == Constants.BINDING_MOBILE) {
            LoginEngine.setUserEntity(mUserEntity);
            // Falls back to the app's current activity when the view has no context.
            if (mVerficationView.contextView()!=null){
                BindingMobileActivity.gotoActivity((Activity) mVerficationView.contextView(), mMobile);
            }else{
                BindingMobileActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), mMobile);
            }

        } else if (code == Constants.BINDING_EXIST || code == Constants.BINDING_EXIST_MOBILE) {
            // No navigation happens here, so the fragment's top flag is left as it was.
            showTop = false;
            LoginEngine.setUserEntity(mUserEntity);
            mVerficationView.alertMessage(YHDXUtils.getResString(R.string.common_dialog_fial), msg, YHDXUtils.getResString(R.string.common_dialog_ok), "");
        } else if (code == Constants.RECOMMEND_CODE) {
            HeaderUtils.clearData();
            LoginEngine.setUserEntity(mUserEntity);
            // A user type of 2 marks the session valid and opens the main screen with
            // "BIND_WECHAT"; any other type opens BuyVIPActivity.
            if(mUserEntity.userType == 2) {
                LoginEngine.setValid("1");
                MainActivity.gotoActivity((Activity) mVerficationView.contextView(),"BIND_WECHAT",0);
            } else {
                BuyVIPActivity.gotoActivity((Activity) mVerficationView.contextView(), true);
            }
        } else if (code == Constants.APPLY_FAIL) {
            // When checkContext rejects the view, the result screen is started from the
            // application context as a new task, with apply_state 1 and applys_first false.
            if (BusinessUtils.checkContext(mVerficationView)) {
                RecommendCompleteActivity.gotoActivity((Activity) mVerficationView.contextView(), 1);
            } else {
                Intent intent = new Intent(AppContext.getApp(), RecommendCompleteActivity.class);
                intent.putExtra("apply_state", 1);
                intent.putExtra("applys_first",false);
                BusinessUtils.gotoNewTaskActivity(intent);
            }
        } else if (code == Constants.APPLY_CHECK) {
            // Same as the APPLY_FAIL path but with apply_state 2, and without the applys_first
            // extra.
            if (BusinessUtils.checkContext(mVerficationView)) {
                RecommendCompleteActivity.gotoActivity((Activity) mVerficationView.contextView(), 2);
            } else {
                Intent intent = new Intent(AppContext.getApp(), RecommendCompleteActivity.class);
                intent.putExtra("apply_state", 2);
                BusinessUtils.gotoNewTaskActivity(intent);
            }
        } else if (code == Constants.COMPLETE) {
            aucthSucceed();
        } else {
            showTop = false;
            mVerficationView.showMessage(msg);
        }
        // Only on branches that navigated: the two fragment types that expose setTopFlag get it
        // set to false, and other view types are left alone.
        if (showTop&&mVerficationView != null) {
            if (mVerficationView instanceof VerficationFragment) {
                Logger.e("wechat", "关闭登录微信监听");
                ((VerficationFragment)mVerficationView).setTopFlag(false);
            } else if (mVerficationView instanceof BindingWechatFragment) {
                Logger.e("wechat", "关闭微信绑定监听");
                ((BindingWechatFragment)mVerficationView).setTopFlag(false);
            }
        }
    }


    /**
     * Completes a login. It saves the current time, formatted "yyyy-MM-dd HH:mm:ss", under the
     * "refreshtoken" preference, requests a location fix, persists the user, refresh token, valid
     * flag "1" and seller flag, resets and restarts the expiration check, and resumes JPush. The
     * view is told last, so all state is saved before the screen leaves.
     */
    private void aucthSucceed() {
        SharedPreferencesUtils.setParam("refreshtoken", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        LocationEngine.getInstante().locationCoordinate();
        Logger.d("handle", "goto main");
        LoginEngine.setUserEntity(mUserEntity);
        LoginEngine.setRefreshToken(mUserEntity.refreshToken);
        LoginEngine.setValid("1");
        LoginEngine.setSalerAndSeller(mUserEntity.salerAndSeller);
        CheckExpirationEngine.getInstante().clearData();
        CheckExpirationEngine.getInstante().checkTime(CheckExpirationEngine.getInstante().FOMR_OTHER);
        JPushInterface.resumePush(AppContext.getApp());
        mVerficationView.completeVerfication();
    }

    /**
     * Binds a phone number with an SMS code. What follows depends on the view:
     * MyPageEditMobileFragment handles only complete, already-bound and other codes.
     * BindingMobileFragment routes the same way handle does. For any other view, a successful
     * response only hides the loading view.
     */
    @Override
    public void bindingMobile(final String entrymobile, String code) {
        mVerficationView.showLoadingView();
        RequestHandler.bindingMobile(new ReqBindingEntity(RsaUtils.getEncryptPhoneString(entrymobile), code), new HttpTaskListener<RespBindingEntity>(RespBindingEntity.class) {
            @Override
            public void onResponse(RespBindingEntity mEntity, ResponseStatus status) {
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (mVerficationView instanceof MyPageEditMobileFragment) {
                        if (mEntity != null && mEntity.code == Constants.COMPLETE) {
                            mVerficationView.completeVerfication();
                        } else if (mEntity != null && (mEntity.code == Constants.BINDING_EXIST || mEntity.code == Constants.BINDING_EXIST_MOBILE)) {
                            LoginEngine.setUserEntity(mUserEntity);
                            mVerficationView.alertMessage(YHDXUtils.getResString(R.string.common_dialog_fial), mEntity.msg, YHDXUtils.getResString(R.string.common_dialog_ok), "");
                        } else {
                            mVerficationView.showMessage(mEntity.msg);
                        }

                    }
                    if (mVerficationView instanceof BindingMobileFragment) {
                        if (mEntity != null && mEntity.code == Constants.COMPLETE) {
                            if (mUserEntity == null) {
                                mUserEntity = new UserEntity();
                            }
                            mUserEntity.salerAndSeller = mEntity.data.salerAndSeller;
                            mUserEntity.userType = mEntity.data.userType;
                            mUserEntity.isInvited = mEntity.data.isInvited;
                            LoginEngine.setUser(mUserEntity);
                            // When checkLoginWithin() is true, the new number is written into both
                            // the stored user and the user info and the view finishes. Otherwise
                            // the login is completed through aucthSucceed with the bound number.
                            if (((BindingMobileFragment) mVerficationView).checkLoginWithin()) {
                                if (!TextUtils.isEmpty(entrymobile)) {
                                    UserEntity userInfo = LoginEngine.getUser();
                                    if (userInfo != null) {
                                        userInfo.mobile = entrymobile;
                                        LoginEngine.getUserInfo().mobile = entrymobile;
                                        LoginEngine.setUserInfo(LoginEngine.getUserInfo());
                                        LoginEngine.setUser(userInfo);
                                    }
                                }
                                mVerficationView.completeVerfication();

                            } else {
                                // Falls back to the user stored in LoginEngine before setting the
                                // bound number.
                                if (mUserEntity == null) {
                                    mUserEntity = LoginEngine.getUser();
                                }
                                if (mUserEntity != null) {
                                    Logger.d("handle_ver", "bindingMobile=" + entrymobile);
                                    mUserEntity.mobile = entrymobile;
                                }
                                aucthSucceed();
                            }
                        } else if (mEntity != null && mEntity.code == Constants.RECOMMEND_CODE) {
                            // Mirrors handle's RECOMMEND_CODE branch, but passes "BIND_MOBILE" and
                            // does not set the valid flag.
                            HeaderUtils.clearData();
                            LoginEngine.setUserEntity(mUserEntity);
                            if(mUserEntity != null && mUserEntity.userType == 2) {
                                MainActivity.gotoActivity((Activity) mVerficationView.contextView(),"BIND_MOBILE",0);
                            } else {
                                BuyVIPActivity.gotoActivity((Activity) mVerficationView.contextView(), true);
                            }
                        } else if (mEntity != null && (mEntity.code == Constants.BINDING_EXIST || mEntity.code == Constants.BINDING_EXIST_MOBILE)) {
                            LoginEngine.setUserEntity(mUserEntity);
                            mVerficationView.alertMessage(YHDXUtils.getResString(R.string.common_dialog_fial), mEntity.msg, YHDXUtils.getResString(R.string.common_dialog_ok), "");
                        } else if (mEntity != null && mEntity.code == Constants.APPLY_FAIL) {
                            if (BusinessUtils.checkContext(mVerficationView)) {
                                RecommendCompleteActivity.gotoActivity((Activity) mVerficationView.contextView(), 1);
                            } else {
                                Intent intent = new Intent(AppContext.getApp(), RecommendCompleteActivity.class);
                                intent.putExtra("apply_state", 1);
                                intent.putExtra("applys_first",false);
                                BusinessUtils.gotoNewTaskActivity(intent);
                            }
                        } else if (mEntity != null && mEntity.code == Constants.APPLY_CHECK) {
                            if (BusinessUtils.checkContext(mVerficationView)) {
                                RecommendCompleteActivity.gotoActivity((Activity) mVerficationView.contextView(), 2);
                            } else {
                                Intent intent = new Intent(AppContext.getApp(), RecommendCompleteActivity.class);
                                intent.putExtra("apply_state", 2);
                                BusinessUtils.gotoNewTaskActivity(intent);
                            }
                        } else {
                            mVerficationView.showMessage(mEntity.msg);
                        }

                    }
                } else {
                    mVerficationView.showMessage(mEntity.msg);
                }
            }
        }, mVerficationView);

    }

    /**
     * Submits a referrer id. On COMPLETE with data, the view moves to binding with the returned
     * recommendid. On COMPLETE without data, nothing is shown beyond hiding the loading view.
     */
    @Override
    public void recommend(String recommended_id) {
        if (mRecommendOptioning) {
            return;
        }
        mRecommendOptioning = true;
        mVerficationView.showLoadingView();
        RequestHandler.recommend(new ReqRecommendEntity(recommended_id), new HttpTaskListener<RespRecommendEntity>(RespRecommendEntity.class) {
            @Override
            public void onResponse(RespRecommendEntity mEntity, ResponseStatus status) {
                mRecommendOptioning = false;
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (mEntity.code == Constants.COMPLETE) {
                        if (mEntity != null && mEntity.data != null) {
                            mVerficationView.gotoBinding(true, mEntity.data.recommendid);
                        }

                    } else {
                        mVerficationView.showMessage(mEntity.msg);
                    }
                } else {
                    mVerficationView.showMessage(mEntity.msg);
                }
            }
        }, mVerficationView);
    }

    /**
     * Sends the entity's builder() output to the activesaler endpoint; a COMPLETE code finishes
     * the view, and any other code shows the server message.
     */
    @Override
    public void apply(RecommendInfoEntity recommendInfoEntity) {
        if (mApplyOptioning) {
            return;
        }
        mApplyOptioning = true;
        mVerficationView.showLoadingView();
        RequestHandler.activesaler(recommendInfoEntity.builder(), new HttpTaskListener<RespActivesalerEntity>(RespActivesalerEntity.class) {
            @Override
            public void onResponse(RespActivesalerEntity mEntity, ResponseStatus status) {
                mApplyOptioning = false;
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (mEntity.code == Constants.COMPLETE) {
                        mVerficationView.completeVerfication();
                    } else {
                        mVerficationView.showMessage(mEntity.msg);
                    }
                } else {
                    mVerficationView.showMessage(mEntity.msg);
                }
            }
        }, mVerficationView);
    }

    /**
     * Changes the mobile with validtype passed straight through. There is no duplicate guard, so
     * repeat taps send repeat requests; success needs the COMPLETE code.
     */
    @Override
    public void editmobile(int validtype, final String entrymobile, String verificationcode) {
        mVerficationView.showLoadingView();
        RequestHandler.editmobile(new ReqEditmobileEntity(validtype, RsaUtils.getEncryptPhoneString(entrymobile), verificationcode), new HttpTaskListener<RespUserEntity>(RespUserEntity.class) {
            @Override
            public void onResponse(RespUserEntity mEntity, ResponseStatus status) {
                mVerficationView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (mEntity.code == Constants.COMPLETE) {
                        mVerficationView.completeVerfication();
                    } else {
                        mVerficationView.showMessage(mEntity.msg);
                    }
                } else {
                    mVerficationView.showMessage(mEntity.msg);
                }
            }
        }, mVerficationView);
    }

    /**
     * Unregisters the view from EventHub, drops the countdown button and cancels its timer, and
     * cancels the requests tagged with the view's context.
     */
    @Override
    public void detach() {
        EventHub.deactivate(mVerficationView);
        CountDownHelp.setButton(null);
        CountDownHelp.cancelCounttimer();
        RequestHandler.cancalTag(mVerficationView.contextView());
    }


}
