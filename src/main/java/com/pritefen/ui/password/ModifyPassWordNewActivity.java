/*
 * Handles the SMS step of changing a password. The page asks the server to text a code to the
 * mobile held in LoginEngine, lets the user type it, then asks the server to check it. The
 * get-code button calls sendSmsRequest; on success it updates the note text and starts the shared
 * CountDownHelp timer on that button. The next button runs checkInput and then verifyCode, while a
 * TextWatcher on the code field switches the clear icon and the next button's look by input
 * length. A confirmed code opens ModifyInputNewActivity with that code and finishes this page, and
 * onDestroy detaches the timer from the button.
 */
package com.pritefen.ui.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.common.view.CommonButton;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqPasswordMobileCode;
import com.pritefen.protocol.entity.reqeust.ReqPasswordMobileVerify;
import com.pritefen.protocol.entity.resp.RespPasswordCode;
import com.pritefen.ui.dialog.PasswordDialog;
import com.pritefen.ui.verification.CountDownHelp;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;

/*
 * 类用途: 支付设置：/忘记密码页面    输入验证码
 */
public class ModifyPassWordNewActivity extends BaseActivity {
    CommonHeadView commonHeadView;
    /**
     * 页眉标题说明
     */
    TextView tvModifyTitle1;
    /**
     * 页眉说明
     * 验证码已发送至
     */
    TextView tvModifyTitle2;
    EditText verifycode;
    Button getverifycode;
    /**
     * 输入手机号，获取验证码---主页面
     */
    RelativeLayout rlVerifyPassword;
    /**
     * 页眉标题说明
     */
    TextView tvModifyTitle3;
    /**
     * 下一步 按钮
     */
    CommonButton bindingMobileBtn;
    ImageView ivCleanTv;
    private boolean mValid;/*验证码输入是否正确的标志位，初始化位false*/

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds the view fields before super.onCreate, so any
        // base-class step run from it, such as initData, finds the fields already assigned.
        setContentView(R.layout.acitivity_modify_password_layout);
        ButterKnife.bind(this);
        // Kept for the dialogs built inside network callbacks, where this refers to the anonymous
        // listener rather than the activity.
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        commonHeadView.setTitle("验证手机号");
        EditChangeListener edit = new EditChangeListener();
        verifycode.addTextChangedListener(edit);
        // The next button starts with the inactive background; afterTextChanged switches it to
        // active once four or more characters are typed.
        bindingMobileBtn.changeBackground(false);
        setCompileFlag(true);
        setListener();
        getverifycode.setBackgroundResource(R.drawable.verificationcode_bg);
        showKeyboard();
        ivCleanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this icon again and
                // restores the inactive next-button look.
                verifycode.getText().clear();
            }
        });
    }

    public void showKeyboard() {
        // Deferred 300 ms so the field is in the laid-out window before focus and the soft
        // keyboard are requested. Focus is taken first because the input method shows for the
        // focused view.
        verifycode.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) verifycode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    verifycode.requestFocus();
                    imm.showSoftInput(verifycode, 0);
                }
            }
        }, 300);

    }

    private void setListener() {
        /*重新获取验证码按钮点击*/
        getverifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*请求发送验证码*/
                sendSmsRequest();
            }
        });
        /*下一步按钮*/
        bindingMobileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    verifyCode();
                }
            }
        });
    }

    /**
     * 发送验证码请求
     */
    private void sendSmsRequest() {
        RequestHandler.getPasswordMobileCode(new ReqPasswordMobileCode(LoginEngine.myPageEntity.mobile), new HttpTaskListener<RespPasswordCode>(RespPasswordCode.class) {
            @Override
            public void onResponse(RespPasswordCode bean, ResponseStatus status) {
                // The note and countdown change only when the transport succeeds and the body code
                // equals Constants.COMPLETE; any other outcome just toasts the server message.
                if (ResponseStatus.isSucceed(status)) {
                    if (bean.code == Constants.COMPLETE) {

                        tvModifyTitle2.setVisibility(View.VISIBLE);
                        /*更新页眉文字信息*/
                        tvModifyTitle2.setText(YHDXUtils.getFormatResString(R.string.password_modify_note, LoginEngine.getUser().mobile));
                        ToastUtils.showToast("验证码已发送");
                        startCountDown();
                    } else {
                        ToastUtils.showToast(bean.msg);
                    }
                } else {
                    ToastUtils.showToast(bean.msg);

                }
            }
        }, this);
    }

    /**
     * 验证验证码
     */
    private void verifyCode() {
        // Sends the field text untrimmed together with the stored mobile. A transport failure and
        // a server rejection both show the same wrong-code dialog.
        RequestHandler.verifyPasswordMobileCode(new ReqPasswordMobileVerify(getCode(), LoginEngine.myPageEntity.mobile), new HttpTaskListener<RespPasswordCode>(RespPasswordCode.class) {
            @Override
            public void onResponse(RespPasswordCode bean, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (bean.code == Constants.COMPLETE) {
                        // The entered code is handed on to the next page, and finish removes this
                        // page so going back does not return to it.
                        ModifyInputNewActivity.gotoActivity(AppContext.getApp(), getCode());
                        finish();
                    } else {
                        new PasswordDialog(mContext, "验证码错误， 请核实后再输入", "确定").dialogShow();
                    }
                } else {
                    new PasswordDialog(mContext, "验证码错误， 请核实后再输入", "确定").dialogShow();
                }
            }
        }, this);
    }

    /**
     * 设置是否可编辑  输入框
     *
     * @param isEnable isEnable
     */
    public void setCompileFlag(boolean isEnable) {
        verifycode.setFocusable(isEnable);
        verifycode.setEnabled(isEnable);
    }

    /**
     * 修改获取验证码按钮状态
     *
     * @param valid true有效，fale无效
     */
    public void changeBorder(boolean valid) {
        // 短信是否已发送
        if (getverifycode.getText().toString().indexOf("已发送") != -1) {
            return;
        }
        // Both branches leave the button clickable at full opacity; they differ only in the value
        // written to mValid.
        if (valid) {
            mValid = true;
            getverifycode.setClickable(true);/*获取验证码的button保持可点击*/
            getverifycode.setAlpha(1.0f);
        } else {
            mValid = false;
            getverifycode.setClickable(true);/*获取验证码的button保持可点击*/
            getverifycode.setAlpha(1.0f);
        }
    }

    /**
     * 验证输入内容是否为短信验证码
     *
     * @return true:是, false:否
     */
    public boolean checkNumberInput() {
        // Returns true when mValid is set; otherwise it returns true whenever the field text
        // differs from the R.string.verifytelephone_verifications resource. So it is false only
        // when mValid is false and the text equals that string.
        if (mValid) {
            return true;// 验证码有效
        } else {
            // 输入框文本不等于默认提示文字时，也返回true
            if (!TextUtils.equals(verifycode.getText(), YHDXUtils.getResString(R.string.verifytelephone_verifications))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检测输入是否合法
     *
     * @return true 合法，false，非法
     */
    public boolean checkInput() {

        // Returns false without a toast when the next button's getStatus reports false, so a click
        // on the inactive button does nothing.
        if (!bindingMobileBtn.getStatus()) {
            return false;
        }
        // 验证码检测
        if (TextUtils.isEmpty(verifycode.getText().toString())) {
            ToastUtils.showToast(R.string.verifytelephone_code_hint);
            return false;
        } else {
            // Length is measured after trim, so "   " passes the empty check but fails here with
            // the short-code toast. "123" also fails, while "1234" passes.
            if (verifycode.getText().toString().trim().length() < 4) {
                ToastUtils.showToast(R.string.verifytelephone_code_hints);
                return false;
            }
        }
        return true;
    }

    /**
     * 获取验证码
     *
     * @return 验证码
     */
    public String getCode() {
        return verifycode.getText().toString();
    }

    /**
     * 设置验证码
     *
     * @param code 验证码
     */
    public void setCode(String code) {
        // Null or empty input is ignored, leaving the current text in place.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        verifycode.setText(code);
    }

    private class EditChangeListener implements TextWatcher {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String inputa = s.toString().substring(start);
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Reads the field itself rather than s, and the thresholds use the untrimmed length.
            // Example: "" hides the clear icon, "12" shows it with the next button inactive, and
            // "1234" shows it with the next button active.
            String temp = verifycode.getText().toString();
            if (TextUtils.isEmpty(temp)) {
                ivCleanTv.setVisibility(View.GONE);
                bindingMobileBtn.changeBackground(false);
                changeBorder(false);
            } else if (temp.length() < 4) {
                ivCleanTv.setVisibility(View.VISIBLE);
                bindingMobileBtn.changeBackground(false);
                changeBorder(false);
            } else {
                ivCleanTv.setVisibility(View.VISIBLE);
                changeBorder(false);
                bindingMobileBtn.changeBackground(true);
            }
            // Focus is requested again after every change so the field stays the keyboard target.
            verifycode.setFocusable(true);
            verifycode.setFocusableInTouchMode(true);
            verifycode.requestFocus();
        }
    }

    public static void gotoActivity(Context context) {
        Intent intent = new Intent(context, ModifyPassWordNewActivity.class);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 发送短信请求后调用，启动倒计时
     */
    public void startCountDown() {
        changeBorder(false);
        // 重置倒数时间
        CountDownHelp.setCountdownType(3);// 倒计时类型设置
        // 设置button
        CountDownHelp.setButton(getverifycode);
        // 开始倒计时
        CountDownHelp.reStartCountDown(getverifycode);
        getverifycode.setFocusable(true);
        getverifycode.setFocusableInTouchMode(true);
        getverifycode.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // CountDownHelp is driven through static calls, so the button is cleared and the timer
        // cancelled here. This stops it from updating, or holding on to, a view of the destroyed
        // activity.
        CountDownHelp.setButton(null);
        CountDownHelp.cancelCounttimer();
        super.onDestroy();
    }
}
