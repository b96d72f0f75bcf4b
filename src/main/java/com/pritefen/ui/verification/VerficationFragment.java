/*
 * Login screen with phone number and code entry, WeChat sign-in, links to the user agreement and
 * privacy policy, and a hidden IP settings entry. Clicks go to onClick, which hands input to the
 * presenter. The presenter answers through the View methods, which show loading, start the code
 * countdown, open the main screen or move to a binding screen. Views are bound in onCreateView
 * before initData uses them, and onDestroyView detaches the presenter, releases the toolbar and
 * unbinds the views. An identity-expired event logs the user out unless the agreement is being
 * fetched or a web page is on top.
 */
package com.pritefen.ui.verification;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.IdentityMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.common.view.CommonButton;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.enviroment.LocalActivityManager;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.ReqConfigEntity;
import com.pritefen.protocol.entity.resp.RespConfigEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.binding.BindingMobileActivity;
import com.pritefen.ui.binding.BindingRecommendActivity;
import com.pritefen.ui.binding.BindingWechatActivity;
import com.pritefen.ui.setting.SettingIPActivity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.InputManager;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.VerificationToolBar;

public class VerficationFragment extends BaseFragment implements VerficationContract.View {

    VerificationToolBar mVerifybar;//验证码toolbar
    CommonButton mLoginBtn;//登录按钮
    TextView mLoginAgreementText;//用户协议
    TextView mLoginAgreementText2; //隐私政策
    SimpleDraweeView mLoginWechatImage;//微信登录
    TextView mSettingIpText;//ip设置

    private Unbinder bind;

    private VerficationContract.Presenter mPresenter;

    /**
     * Starts at 1 and grows before the check, so the seventh tap reaches 8, opens IP settings and
     * resets the count.
     */
    private int mClickCount = 1;

    /**
     * True from the agreement tap until its config request succeeds; while it is true,
     * identity-expired events are ignored.
     */
    boolean isAgreement = false;

    //身份失效时退出登录
    private EventHub.Subscriber<IdentityMsg> mIdentityMsg = new EventHub.Subscriber<IdentityMsg>() {
        @Override
        public void onPublish(IdentityMsg msg) {
            // Events with any other code are ignored.
            if (msg.code == Constants.AUTH_CHECK) {
                try {
                    if (isAgreement) {
                        return;
                    }
                    if (LocalActivityManager.currentActivity() instanceof WebViewActivity) {
                        return;
                    }
                    ToastUtils.showToast("身份失效，请重新登录");
                    LocalActivityManager.finishAllActivity();
                    LoginEngine.logout(getActivity());
                    LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                } catch (Exception e) {
                    VerficationActivity.gotoTaskActivity(AppContext.getApp());
                }
            }
        }
    }.subsribe();


    public static VerficationFragment newInstance() {
        return new VerficationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must come before initData, which uses the bound views.
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        mLoginAgreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mLoginAgreementText2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mLoginAgreementText.setOnClickListener(this);
        mLoginAgreementText2.setOnClickListener(this);
        mLoginWechatImage.setOnClickListener(this);
        mLoginBtn.setOnClickListener(this);

        // The toolbar's code button asks the presenter for a code only after the number passes
        // checkNumberInput; the toolbar also receives mLoginBtn.
        mVerifybar.init(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVerifybar.checkNumberInput()) {
                    mPresenter.getVerficationCode(mVerifybar.getNumber());
                }
            }
        }, mLoginBtn);
        mLoginBtn.changeBackground(false);

        //连续点击多次后进入ip设置
        mSettingIpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickCount++;
                if (mClickCount >= 8) {
                    mClickCount = 1;
                    SettingIPActivity.gotoActivity(getActivity());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.login_agreement_tv:
                isAgreement = true;
                arreement();
                break;
            case R.id.login_agreement_tv_2:
                WebViewActivity.gotoActivity(getActivity(), ConstantsURL.SPECIAL_VERSION_URL, "隐私政策");
                break;
            case R.id.login_wechat_iv:
                wechatAuth();
                break;
        }
    }

    private void arreement() {
        getConfig();
    }

    private void login() {
        if (mVerifybar.checkInput()) {
            // Disabled to stop repeat submits while the request runs; hideLoadingView enables it
            // again.
            mLoginBtn.setEnabled(false);
            InputManager.closeInputMethod(mVerifybar.getRootView());
            mPresenter.verfication(mVerifybar.getNumber(), mVerifybar.getCode());
        }
    }


    private void wechatAuth() {
        mPresenter.bindingWechat();
    }

    public String getNumber() {
        // Returns an empty string once the views are unbound.
        if (mVerifybar == null) {
            return "";
        }
        return mVerifybar.getNumber();
    }

    @Override
    public void setPresenter(VerficationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // isAdded keeps the dialog from being used after the fragment has left its activity.
        if (isAdded()) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (isAdded()) {
            mLoginBtn.setEnabled(true);
            getLoadingDialog().hide();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String confirmbtn, String cancelbtn) {
        startMessageDialog(title, message, confirmbtn, cancelbtn, VerficationFragment.class.getName());
    }


    public void setTopFlag(boolean topFlag) {
        if (getActivity() != null && getActivity() instanceof VerficationActivity) {
            ((VerficationActivity) getActivity()).setTopFlag(topFlag);
        }
    }


    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void completeVerficationCode() {
        // The countdown starts only after the presenter reports that the code was requested.
        if (isAdded() && mVerifybar != null) {
            mVerifybar.startCountDown();
        }
    }

    @Override
    public void completeVerfication() {
        // User info is refreshed only when a login is recorded, but the main screen opens either
        // way.
        if (LoginEngine.checkLogin()) {
            UserInfoEngine.getInstante().request();
        }
        MainActivity.gotoActivity(getActivity(), "LOGIN_SUCCESS", 0);
    }

    @Override
    public void completeRecommend() {

    }

    @Override
    public void gotoBinding(boolean isWechat, String phone) {
        // Both branches finish the hosting activity after starting the binding screen, so pressing
        // back does not return here.
        if (isAdded()) {
            Logger.d(Logger.makeTag(VerficationFragment.class), "status=" + (isWechat ? "微信" : "手机phone:" + phone));
            if (isWechat) {
                BindingWechatActivity.gotoActivity(getActivity(), phone);
                getActivity().finish();
            } else {
                BindingMobileActivity.gotoActivity(getActivity(), phone);
                getActivity().finish();
            }
        }
    }

    public void registerSMSContent() {
        if (mVerifybar == null) {
            return;
        }
        mVerifybar.registerSMSContent();
    }

    public void unregisterSMSContent() {
        if (mVerifybar == null) {
            return;
        }
        mVerifybar.unRegisterSMSContent();
    }

    @Override
    public void gotoRecommend() {
        BindingRecommendActivity.gotoActivity(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound; after unbind the view fields are
        // null, which getNumber and the SMS methods check for.
        detach();
        if (mVerifybar != null) {
            mVerifybar.destroy();
        }
        bind.unbind();
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {

    }

    public void getConfig() {
        showLoadingView();
        // On a success status with code COMPLETE, opens the returned URL in a web view under the
        // agreement title. Otherwise it shows the server message, and isAgreement stays true.
        ReqConfigEntity requestEntity = new ReqConfigEntity(0);
        RequestHandler.configMisparamter(requestEntity, new HttpTaskListener<RespConfigEntity>(RespConfigEntity.class) {
            @Override
            public void onResponse(RespConfigEntity resultEntity, ResponseStatus status) {
                hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (resultEntity.code == Constants.COMPLETE) {
                        String title = YHDXUtils.getResString(R.string.login_agreement);
                        WebViewActivity.gotoActivity(getActivity(), resultEntity.data.url, title);
                        isAgreement = false;
                    } else {
                        ToastUtils.showToast(resultEntity.msg);
                    }
                } else {
                    ToastUtils.showToast(resultEntity.msg);
                }
            }

        }, null);
    }


}
