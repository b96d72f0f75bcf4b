/*
 * Second step of changing the pay password: the user types the new password again, it is compared
 * with the one passed in the Intent, and on a match the presenter is asked to set it. The confirm
 * button stays disabled until PassWordView reports a finished entry, and is disabled again when
 * the entry becomes incomplete. Leaving by the back key or the header's left button goes through a
 * yes/no dialog. Confirming that dialog, or a successful set, publishes PayPasswordMsg(true, 2),
 * the message ModifyInputNewActivity waits for before closing itself. Presenter results arrive
 * through the PassWordContract.View callbacks, and of the two result callbacks only
 * completeSetPassWord acts.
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
import com.pritefen.common.event.msg.PayPasswordMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespPassWordEntity;
import com.pritefen.ui.dialog.PasswordDialog;
import com.pritefen.ui.dialog.PasswordOutDialog;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.PassWordView;

/**
 * 再次设置密码
 *
 */
public class ModifyConfirmActivity extends BaseActivity implements PassWordContract.View {
    @BindView(R.id.input_modify_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.password_input)
    PassWordView passwordInput;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    PasswordOutDialog outDialog;//退出重置密码dialog

    /**
     * Context kept for building dialogs inside the anonymous listeners; set to this in onCreate.
     */
    private Context mContext;
    private PassWordContract.Presenter mPresenter;
    /**
     * Old password read from the "oldPassWord" extra and handed to setPassWord with the new one.
     */
    private String oldPassWord;
    /**
     * First entry of the new password, read from the "newPassWord" extra; the value the second
     * entry must equal.
     */
    private String newPassWord;
    private String againPassWord;//再次输入的新密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set up before super.onCreate, so the bound views already exist
        // when BaseActivity's own onCreate runs.
        setContentView(R.layout.activity_modify_pass_word);
        ButterKnife.bind(this);
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Start with the confirm button visible but disabled and styled as incomplete, the same
        // state the not-complete listener restores.
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setBackgroundResource(R.drawable.shape_uncomplete_password);
        tvConfirm.setEnabled(false);

        // Extra keys must match those written by gotoActivity.
        oldPassWord = getIntent().getStringExtra("oldPassWord");
        newPassWord = getIntent().getStringExtra("newPassWord");
        // Presenter is created here; setPresenter can replace it later.
        mPresenter = new PassWordPresenter(this);
        setTitle(R.string.again_input_password);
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
                tvConfirm.setBackgroundResource(R.drawable.shape_complete_password);
                tvConfirm.setEnabled(true);
                againPassWord = password;
                passwordInput.hideKeyboard();
            }
        });

        passwordInput.setOnNotCompleteListener(new PassWordView.NotCompleteListener() {
            @Override
            public void onNotComplete() {
                tvConfirm.setBackgroundResource(R.drawable.shape_uncomplete_password);
                tvConfirm.setEnabled(false);
            }
        });

        // One dialog instance, shared by the header back button and the hardware back key.
        outDialog = new PasswordOutDialog(mContext, "是否放弃重置密码");
        outDialog.setOnDialogViewClickListener(new PasswordOutDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(View v) {
                switch (v.getId()) {
                    // "No" only closes the dialog and leaves the entry as it is.
                    case R.id.tv_no:
                        break;
                    case R.id.tv_yes:
                        // Publish before finishing so the new-password screen below closes as well
                        // and the whole flow is abandoned.
                        new PayPasswordMsg(true, 2).publish();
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
        //确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is checked or sent while no presenter is attached.
                if (mPresenter != null) {
                    // A non-digit entry is rejected with a toast and cleared; the user stays on
                    // this screen.
                    if (!TextUtils.isDigitsOnly(againPassWord)) {
                        com.pritefen.common.toast.ToastUtils.showToast(getString(R.string.tips_err_password));
                        passwordInput.reset();
                        return;
                    }
                    // Mismatch example: new "123456", again "123465" fails equals, so the input is
                    // cleared and a dialog asks for a new try; nothing is sent.
                    if (!againPassWord.equals(newPassWord)) {
                        passwordInput.reset();
                        PasswordDialog dialog = new PasswordDialog(mContext, "密码不一致， 请重新设置", "知道了");
                        dialog.dialogShow();
                        return;
                    }
                    // Only the new password goes through md5PayPassword before the request; the
                    // result comes back through completeSetPassWord.
                    mPresenter.setPassWord(oldPassWord, BusinessUtils.md5PayPassword(newPassWord));
                }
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

        // The back key only opens the leave dialog; returning false without calling super means
        // the key alone does not close the screen. Other keys keep the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                outDialog.dialogShow();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Starts this screen with both passwords as extras; a non-Activity context has no task to
     * start into, so FLAG_ACTIVITY_NEW_TASK is set for it.
     */
    public static void gotoActivity(Context context, String oldPassWord, String newPassWord) {
        Intent intent = new Intent(context, ModifyConfirmActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("oldPassWord", oldPassWord);
        intent.putExtra("newPassWord", newPassWord);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(PassWordContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // The loading dialog is shown and hidden only when BaseActivity provides one.
        if (this.getLoadingDialog() != null) {
            this.getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (this.getLoadingDialog() != null) {
            this.getLoadingDialog().hide();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void alertMessage(String title, String message, String positiveButton, String negativeButton) {

    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void completeVerifyPassWord(RespPassWordEntity passWordEntity) {

    }

    @Override
    public void completeSetPassWord(RespPassWordEntity passWordEntity) {
        // Success publishes the same message as abandoning, so ModifyInputNewActivity closes too,
        // then the input is cleared and this screen finishes.
        new PayPasswordMsg(true, 2).publish();
        ToastUtils.showToast(getString(R.string.modify_success));
        passwordInput.reset();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detach the presenter before the activity goes away so later results are not delivered to
        // it.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }
}
