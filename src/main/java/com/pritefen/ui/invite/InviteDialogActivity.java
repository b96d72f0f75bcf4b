/*
 * Confirmation step for binding an invite code. onCreate reads the checked invite entity and the
 * code from the intent. initData shows the inviter's avatar and nickname and adds one text row per
 * coupon. Confirm sends the code through InviteCodePresent. On success a toast is shown, an
 * InviteCodeBindSuccess event is published and the screen finishes. Cancel just finishes. The
 * check and share callbacks of the contract stay empty here.
 */
package com.pritefen.ui.invite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.msg.InviteCodeBindSuccess;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespInviteCodeBindEntity;
import com.pritefen.protocol.entity.resp.RespInviteCodeEntity;
import com.pritefen.protocol.entity.resp.RespInviteShareEntity;

/**
 * 确认邀请人：显示校验通过的邀请人及绑定后可得的优惠券，确认后绑定邀请码
 */
public class InviteDialogActivity extends BaseActivity implements InviteCodeContract.View {

    private RespInviteCodeEntity mEntity;
    private String mCode;
    private InviteCodeContract.Presenter mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_dialog);
        // Either extra may be absent. A null entity is checked in initData, and a null code is
        // still passed to the bind call.
        mEntity = (RespInviteCodeEntity) getIntent().getSerializableExtra("key_entity");
        mCode = getIntent().getStringExtra("key_code");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresent = new InviteCodePresent(this);
        // A missing entity or data leaves the inviter block unfilled, but both buttons are still
        // wired below.
        if (mEntity != null && mEntity.data != null) {
            ImageLoader.loadAvatar(mEntity.data.avatar, (SimpleDraweeView) findViewById(R.id.invite_dialog_avatar));
            ((TextView) findViewById(R.id.invite_dialog_name)).setText(mEntity.data.nickname);
            LinearLayout coupons = (LinearLayout) findViewById(R.id.invite_dialog_coupons);
            // A null coupon list adds no rows. Otherwise each coupon adds one TextView in list
            // order, with title then money filled into invite_dialog_coupon, so two coupons give
            // two rows.
            if (mEntity.data.coupons != null) {
                for (RespInviteCodeEntity.CouponsBean coupon : mEntity.data.coupons) {
                    TextView row = new TextView(this);
                    row.setText(getString(R.string.invite_dialog_coupon, coupon.title, coupon.money));
                    coupons.addView(row);
                }
            }
        }
        findViewById(R.id.invite_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.invite_dialog_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.invite_dialog_cancel:
                finish();
                break;
            case R.id.invite_dialog_confirm:
                mPresent.InvideCodeBind(mCode);
                break;
        }
    }

    @Override
    public void completeBindInviteCode(RespInviteCodeBindEntity entity) {
        ToastUtils.showToast(R.string.invite_dialog_bind_success);
        // InviteCodeActivity and MyFragment listen for this and close / reload.
        new InviteCodeBindSuccess(true).publish();
        finish();
    }

    /**
     * Empty: this screen neither checks nor shares a code.
     */
    @Override
    public void completeCheckInviteCode(RespInviteCodeEntity entity) {
    }

    /**
     * Empty, as this screen never asks for share data.
     */
    @Override
    public void completeInviteCodeShare(RespInviteShareEntity entity) {
    }

    @Override
    public void setPresenter(InviteCodeContract.Presenter presenter) {
        mPresent = presenter;
    }

    @Override
    public void detach() {
        if (mPresent != null) {
            mPresent.detach();
        }
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    /**
     * Empty: nothing is shown for the error state on this screen.
     */
    @Override
    public void showErrorView() {
    }

    @Override
    public void alertMessage(String idtitle, String idmsg, String iOK, String iCancel) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter passes this view to RequestHandler.cancalTag.
        detach();
    }

    /**
     * The entity goes in as a Serializable extra, which onCreate reads back with
     * getSerializableExtra.
     */
    public static void gotoActivity(Activity activity, RespInviteCodeEntity entity, String code) {
        Intent intent = new Intent(activity, InviteDialogActivity.class);
        intent.putExtra("key_entity", entity);
        intent.putExtra("key_code", code);
        activity.startActivity(intent);
    }
}
