/*
 * First step of choosing the new pay password, opened after the old one was verified. The old
 * password comes in through the Intent, and a finished digits-only entry starts
 * ModifyConfirmActivity with both passwords while this screen stays underneath. It closes when the
 * user confirms the leave dialog, or when the confirm screen publishes a PayPasswordMsg with type
 * 2 and status true. isHasGoto reopens the keyboard once the user comes back from the confirm
 * screen.
 */
package com.pritefen.ui.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.PayPasswordMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.ui.dialog.PasswordOutDialog;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.PassWordView;

/**
 * 重置密码
 * 根据原密码找回密码
 */
public class ModifyInputNewActivity extends BaseActivity {
    @BindView(R.id.input_modify_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.password_input)
    PassWordView passwordInput;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private String oldPassWord;
    /**
     * The activity itself, used as the context for the dialog and for starting the next screen.
     */
    private Activity act;
    private PasswordOutDialog outDialog;
    /**
     * True from starting the confirm screen until the next onResume uses it to reopen the
     * keyboard.
     */
    private boolean isHasGoto = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        act = this;
        setContentView(R.layout.activity_modify_pass_word);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Confirm is hidden here because a finished entry moves on by itself.
        tvConfirm.setVisibility(View.GONE);
        oldPassWord = getIntent().getStringExtra("oldPassWord");
        setTitle(R.string.input_new_password);
        commonHeadView.setTitle("重置密码");
        passwordInput.showKeyboard();
    }

    /**
     * 设置title值
     *
     * @param resourceId
     */
    @Override
    public void setTitle(int resourceId) {
        tvTitle.setText(getString(resourceId));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        //输入完成，键盘消失
        passwordInput.setOnTextFinishListener(new PassWordView.OnTextFinishListener() {
            @Override
            public void onFinish(String password) {
                // A non-digit entry only shows a toast; the input is neither cleared nor advanced.
                if (!TextUtils.isDigitsOnly(password)) {
                    com.pritefen.common.toast.ToastUtils.showToast(getString(R.string.tips_err_password));
                    return;
                }
                passwordInput.hideKeyboard();
                // The confirm screen starts before the input is cleared, so the typed value has
                // already gone into the Intent.
                ModifyConfirmActivity.gotoActivity(act, oldPassWord, password);
                isHasGoto = true;
                passwordInput.reset();
            }
        });

        outDialog = new PasswordOutDialog(act, "是否放弃重置密码？");
        outDialog.setOnDialogViewClickListener(new PasswordOutDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_no:
                        break;
                    // Unlike the confirm screen, "yes" here only finishes this screen and
                    // publishes nothing.
                    case R.id.tv_yes:

                        finish();
                        break;
                }
            }
        });

        //返回
        commonHeadView.getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outDialog.dialogShow();
            }
        });
    }


    /**
     * 监听手机返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key only opens the leave dialog; returning false without calling super keeps
        // the key from closing the screen by itself.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                outDialog.dialogShow();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset at once, so the keyboard is shown only on the first resume after
        // starting the confirm screen.
        if (isHasGoto) {
            isHasGoto = false;
            passwordInput.showKeyboard();
        }
    }

    /**
     * Only the old password is passed on; FLAG_ACTIVITY_NEW_TASK is needed when the caller is not
     * an Activity.
     */
    public static void gotoActivity(Context context, String oldPassWord) {
        Intent intent = new Intent(context, ModifyInputNewActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("oldPassWord", oldPassWord);
        context.startActivity(intent);
    }

    /**
     * The subscriber is registered by the field initializer, so it is active as soon as the
     * activity instance is built.
     */
    private EventHub.Subscriber<PayPasswordMsg> payPasswordMsgSubscriber =  new EventHub.Subscriber<PayPasswordMsg>() {
        @Override
        public void onPublish(PayPasswordMsg event) {
            // ModifyConfirmActivity publishes PayPasswordMsg(true, 2) both on a successful set and
            // when the user abandons there, so this screen closes in both cases.
            if (event.optionType == 2 && event.optionStatus == true) {
                finish();
            }
        }
    }.subsribe();
}
