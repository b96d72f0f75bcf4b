/*
 * Serves as the second entry screen of the pay-password setup, where the user retypes the password
 * and must match the value from the key_password_content extra. PassWordView reports a full entry
 * through onFinish, which enables the complete button and stores the text, and a partial one
 * through onNotComplete, which disables it. On click, a matching all-digit entry is hashed with
 * BusinessUtils.md5PayPassword and sent through PassWordPresenter; a mismatch resets the input and
 * publishes a failure PayPasswordMsg. The presenter then calls completeSetPassWord, which
 * publishes success, marks the pay password as set in LoginEngine and closes the page.
 */
package com.pritefen.ui.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.msg.PayPasswordMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.common.view.CommonButton;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.resp.RespPassWordEntity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.PassWordView;

/**
 * 类用途: 支付密码设置页面
 */
public class PassWordConfirmSetting extends BaseActivity implements PassWordContract.View {

    CommonHeadView commonHeadView;
    CommonButton passwordCompleteBtn;
    /**
     * 密码输入view
     */
    PassWordView vcInput;
    private String TAG;
    private String password;
    private String srcContent;
    private PassWordContract.Presenter mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_password_confirm_layout);
        ButterKnife.bind(this);
        TAG = PassWordConfirmSetting.class.getSimpleName();
        // The first entry arrives here as plain text and is compared with the retyped value on
        // click.
        srcContent = getIntent().getStringExtra("key_password_content");
        super.onCreate(savedInstanceState);
    }


    /**
     * 初始化
     */
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();

        if (vcInput != null) {
            vcInput.showKeyboard();
        }
        // The presenter's constructor calls setPresenter with itself, so both assignments give
        // mPresent the same instance.
        mPresent = new PassWordPresenter(this);

        passwordCompleteBtn.setMiddleText("完成");
        passwordCompleteBtn.changeBackground(false);
        // Stays disabled until onFinish reports a full entry.
        passwordCompleteBtn.setEnabled(false);
        vcInput.setOnTextFinishListener(new PassWordView.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                passwordCompleteBtn.changeBackground(true);
                passwordCompleteBtn.setEnabled(true);
                password = str;
                if (vcInput != null) {
                    vcInput.hideKeyboard();
                }
            }
        });

        vcInput.setOnNotCompleteListener(new PassWordView.NotCompleteListener() {
            @Override
            public void onNotComplete() {
                passwordCompleteBtn.changeBackground(false);
                passwordCompleteBtn.setEnabled(false);

            }
        });

        passwordCompleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vcInput != null) {
                    vcInput.hideKeyboard();
                }
                if (TextUtils.equals(password, srcContent)) {
                    // isDigitsOnly alone accepts an empty string, so the emptiness check is what
                    // keeps "" out. The source password is sent as an empty string, and only the
                    // md5PayPassword form of the new one is sent.
                    if (TextUtils.isDigitsOnly(password) && !TextUtils.isEmpty(password)) {
                        mPresent.setPassWord(""
                                , BusinessUtils.md5PayPassword(password));

                    } else {
                        ToastUtils.showToast(getString(R.string.tips_err_password));
                    }
                } else {
                    // The input is cleared and subscribers are told the attempt failed, with the
                    // same second argument, 1, that the success message uses.
                    vcInput.reset();
                    new PayPasswordMsg(false, 1).publish();
                    ToastUtils.showToast(getString(R.string.password_not_equal));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化跳转方法
     *
     * @param activity
     * @param isFromSetting true 表示从个人中心设置页来的；false是流程来的
     */
    public static void gotoActivity(Activity activity, boolean isFromSetting, String content) {
        Intent i = new Intent(activity, PassWordConfirmSetting.class);
        i.putExtra("key_is_from_setting", isFromSetting);
        i.putExtra("key_password_content", content);
        activity.startActivity(i);
    }

    @Override
    public void setPresenter(PassWordContract.Presenter presenter) {
        mPresent = presenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from showing the loading dialog is swallowed, so the request flow carries
        // on without it.
        try {
            getLoadingDialog().show();
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoadingView() {
        try {
            // Hiding follows the same rule: a failure here is ignored.
            getLoadingDialog().hide();
        } catch (Exception e) {
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void detach() {
        // Cancels this view's pending requests through the presenter.
        if (mPresent != null) {
            mPresent.detach();
        }
    }

    @Override
    public void completeSetPassWord(RespPassWordEntity bean) {
        if (bean != null) {
            // Reached from the presenter only when the set request returns Constants.COMPLETE.
            // Success is broadcast before LoginEngine records that a pay password exists.
            new PayPasswordMsg(true, 1).publish();
            LoginEngine.setPayPassword();
            ToastUtils.showToast(getString(R.string.password_success));
            finish();
        } else {
            showMessage(bean.msg);
        }
    }

    @Override
    public void completeVerifyPassWord(RespPassWordEntity bean) {

    }

    @Override
    public void alertMessage(String title, String msg, String confirm, String cancel) {

    }

    @Override
    public Context contextView() {
        return this;
    }
}
