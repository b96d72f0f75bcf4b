/*
 * Screen where the user types an invite code and submits it for checking. Each edit caches the
 * field text and enables the confirm button only while the field is non-empty. A click hands the
 * cached code to the presenter, whose result callback opens InviteDialogActivity with the response
 * and that same code. An EventHub subscriber closes the screen once an InviteCodeBindSuccess event
 * with a true status is published, and the skip link simply finishes.
 */
package com.pritefen.ui.invite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.InviteCodeBindSuccess;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.common.view.CommonButton;
import com.pritefen.protocol.entity.resp.RespInviteCodeBindEntity;
import com.pritefen.protocol.entity.resp.RespInviteCodeEntity;
import com.pritefen.protocol.entity.resp.RespInviteShareEntity;
import com.pritefen.view.CommonHeadView;

/**
 * 邀请码填写激活界面
 */
public class InviteCodeActivity extends BaseActivity implements InviteCodeContract.View {
    CommonHeadView commonHeadView;
    EditText edInviteCode;
    CommonButton btnInviteConfirm;
    TextView tvJumpOut;
    /**
     * Last text read from the field in afterTextChanged; the click handler reads this copy, not
     * the view, so it stays null until the first edit.
     */
    private String editcode;


    private RespInviteCodeEntity mEntity = new RespInviteCodeEntity();
    InviteCodeContract.Presenter mPresent;
    /**
     * Subscribed as soon as the instance is built, before onCreate; only events whose status is
     * true close the screen.
     */
    private EventHub.Subscriber<InviteCodeBindSuccess> inviteCodeBindSuccessSubscriber = new EventHub.Subscriber<InviteCodeBindSuccess>() {
        @Override
        public void onPublish(InviteCodeBindSuccess inviteCodeBindSuccess) {
            if(inviteCodeBindSuccess.status){
                InviteCodeActivity.this.finish();
            }
        }
    }.subsribe();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so the bound fields are already
        // filled when base-class setup runs.
        setContentView(R.layout.activity_invit_code_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle(getString(R.string.invite_code_title));
        // The presenter constructor calls setPresenter(this), so mPresent is also assigned through
        // that callback.
        mPresent = new InviteCodePresent(this);
        // The button starts disabled because the field starts empty; afterTextChanged toggles it
        // from then on.
        btnInviteConfirm.changeBackground(false);
        btnInviteConfirm.setEnabled(false);
        edInviteCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Moves the caret to the end of the text before each edit.
                Editable etext = edInviteCode.getText();
                Selection.setSelection(etext, etext.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                editcode = edInviteCode.getText().toString();

                // Example: typing "A" gives length 1 and enables the button; deleting it gives
                // length 0 and disables it again.
                if (s.length() == 0) {
                    btnInviteConfirm.setEnabled(false);
                    btnInviteConfirm.changeBackground(false);
                } else {
                    btnInviteConfirm.setEnabled(true);
                    btnInviteConfirm.changeBackground(true);
                }
            }
        });
        setListener();
    }

    private void setListener() {
        btnInviteConfirm.setOnClickListener(v -> {
            // Skips a null or empty cached code, which covers editcode never having been set.
            if (!TextUtils.isEmpty(editcode)) {
                mPresent.checkInviteCode(editcode);
            }
        });

        tvJumpOut.setOnClickListener(v -> finish());
    }


    @Override
    public void alertMessage(String title, String msg, String confirm, String cancel) {

    }

    @Override
    public void setPresenter(InviteCodeContract.Presenter presenter) {

        this.mPresent = presenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from showing the dialog is swallowed, so it never reaches the caller.
        try {
            getLoadingDialog().show();
        } catch (Exception e) {

        }

    }

    @Override
    public void showErrorView() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Fields become null after the bindings are cleared, so the keyboard is hidden only while
        // the field is still bound.
        if (edInviteCode != null) {
            showInputSoftKey(false, edInviteCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {

        }

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void detach() {
        if (mPresent != null) {
            mPresent.detach();
        }
    }

    @Override
    public void completeBindInviteCode(RespInviteCodeBindEntity entity) {

    }

    @Override
    public void completeCheckInviteCode(RespInviteCodeEntity entity) {
        // The presenter calls this only for a successful response with data.
        if(entity != null){
            InviteDialogActivity.gotoActivity(InviteCodeActivity.this, entity, editcode);
        }else {
            showMessage(entity.msg);
        }
    }

    @Override
    public void completeInviteCodeShare(RespInviteShareEntity entity) {

    }

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void gotoActivty(Activity context) {

        Intent intent = new Intent(context,InviteCodeActivity.class);
       context.startActivity(intent);

    }
}
