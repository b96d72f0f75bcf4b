/*
 * First screen of the change flow, which checks the current pay password. A finished digits-only
 * entry is kept as typed and its md5PayPassword hash is sent to the presenter's verifyPassWord. In
 * completeVerifyPassWord, result 1 opens ModifyInputNewActivity with the typed password and
 * finishes this screen. Any other result shows the server message and clears the input for another
 * try. No back-key handler is set here, unlike the later screens.
 */
package com.pritefen.ui.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespPassWordEntity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.PassWordView;

/**
 * 修改支付密码
 */
public class ModifyPassWordActivity extends BaseActivity implements PassWordContract.View {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.password_input)
    PassWordView passwordInput;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Created in initData; setPresenter can replace it.
     */
    private PassWordContract.Presenter mPresenter;
    private Activity act;
    /**
     * Last finished entry, kept so a successful verify can pass it on to the next screen.
     */
    private String oldPassWord;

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
        // Confirm is hidden; finishing the entry starts the check at once.
        tvConfirm.setVisibility(View.GONE);
        mPresenter = new PassWordPresenter(this);
        setTitle(R.string.input_old_password);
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
        //输入完成，校验原密码
        passwordInput.setOnTextFinishListener(new PassWordView.OnTextFinishListener() {
            @Override
            public void onFinish(String password) {
                // A non-digit entry shows a toast and is not sent; the input stays as typed.
                if (!TextUtils.isDigitsOnly(password)) {
                    com.pritefen.common.toast.ToastUtils.showToast(getString(R.string.tips_err_password));
                    return;
                }
                // Stored before the request so completeVerifyPassWord can forward it.
                oldPassWord = password;
                if (mPresenter != null) {
                    mPresenter.verifyPassWord(BusinessUtils.md5PayPassword(password));
                }
            }
        });
    }

    /**
     * No extras are needed to open this screen; FLAG_ACTIVITY_NEW_TASK is set when the caller is
     * not an Activity.
     */
    public static void gotoActivity(Context context) {
        Intent intent = new Intent(context, ModifyPassWordActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(PassWordContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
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
        // Returns act, the same instance as this.
        return act;
    }

    @Override
    public void completeVerifyPassWord(RespPassWordEntity passWordEntity) {
        RespPassWordEntity.DataBean data = passWordEntity.data;
        // A response without data is ignored, and the input stays as it is.
        if (data == null) {
            return;
        }
        int result = data.result;
        String message = data.message;
        // Only result 1 counts as verified; any other value is treated as a failure and shows
        // data.message.
        if (result == 1) { //验证成功
            passwordInput.hideKeyboard();
            ModifyInputNewActivity.gotoActivity(act, oldPassWord);
            // Finishing here takes this screen off the back stack, so backing out of the later
            // screens never returns to it.
            finish();
        } else { //验证失败
            ToastUtils.showToast(message);
            // Clear and reopen the keyboard so the user can type the old password again straight
            // away.
            passwordInput.reset();
            passwordInput.showKeyboard();
        }
    }

    @Override
    public void completeSetPassWord(RespPassWordEntity passWordEntity) {

    }

    @Override
    protected void onDestroy() {
        // Detach before destruction so a late verify result does not reach a finished screen.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }


}
