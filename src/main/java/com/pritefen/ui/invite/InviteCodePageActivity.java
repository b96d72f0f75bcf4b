/*
 * Share page that fetches the user's own invite data and offers it through a QR dialog, two share
 * targets via WechatUtils, and a copy action. initData creates the presenter and requests the
 * share data. A successful response arrives in completeInviteCodeShare, which stores it and calls
 * setData. setData fills the text views and builds the highlighted rule text and the share text.
 * Only then does it attach the click handlers, so taps before the response do nothing.
 */
package com.pritefen.ui.invite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespInviteCodeBindEntity;
import com.pritefen.protocol.entity.resp.RespInviteCodeEntity;
import com.pritefen.protocol.entity.resp.RespInviteShareEntity;
import com.pritefen.utils.CopyUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.WechatUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;

public class InviteCodePageActivity extends BaseActivity implements InviteCodeContract.View {
    CommonHeadView commonHeadView;
    TextView tvShareCodeTitle;
    TextView tvShareMyCode;
    TextView tvInviteTip1;
    TextView tvInviteTip2;
    TextView tvInviteTip3;
    RelativeLayout rlInviteCodeTop;
    TextView tvInviteCodeTitle;
    TextView shareImgTv;
    LinearLayout shareQrcodeLayout;
    TextView shareCircleTv;
    LinearLayout shareCircleLayout;
    TextView shareWechatTv;
    LinearLayout shareWechatLayout;
    TextView shareCopyTv;
    LinearLayout shareCopyLayout;
    RelativeLayout rlInviteCodeMiddle;
    TextView tvInviteBottomIntro;
    TextView tvIntro;


    /**
     * Share response kept for the QR dialog; null until the first successful response.
     */
    private RespInviteShareEntity mEntity ;
    /**
     * Text sent by the share and copy actions: rule 1 with the code, followed by rules 2 and 3. It
     * stays null when the response has no invite code, and then those three actions do nothing.
     */
    private String shareText;
    private InviteCodeContract.Presenter mPresent;
    private String rule_tip1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_invite_code_page_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle(getString(R.string.invite_code_share_title));
        commonHeadView.setLayoutColor(R.color.white);
        mPresent = new InviteCodePresent(this);
        mPresent.InviteCodeShare();
    }

    public void setListener() {
        // Click handlers are attached only once data has arrived; a repeated call replaces the
        // earlier listeners rather than adding more.
        if(mEntity != null){
            shareQrcodeLayout.setOnClickListener(v -> {
                // The QR dialog opens only when checkScrdStorage() returns true.
                if (checkScrdStorage()) {
                    InviteShareDialogActivity.gotoActivity(AppContext.getApp().getcurrentActivity() , mEntity);
                }
            });
            shareWechatLayout.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(shareText)) {
                    // false here and true for the circle layout below select the two share targets
                    // in WechatUtils.shareText.
                    ShareText(shareText, false);
                }
            });
            shareCircleLayout.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(shareText)) {
                    ShareText(shareText, true);
                }
            });

            shareCopyLayout.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(shareText)) {
                    CopyUtils.copyTextShare(AppContext.getApp().getcurrentActivity() , shareText);
                }
            });
        }
    }
    public static void gotoActivity(Activity activity){
        Intent intent = new Intent(activity,InviteCodePageActivity.class);
        activity.startActivity(intent);
    }

    private void setData(RespInviteShareEntity entity) {
        // Each field is applied only when non-empty; otherwise the layout's existing text stays.
        if(!TextUtils.isEmpty(entity.data.shareMessage)){
            tvIntro.setText(entity.data.shareMessage);
        }

        if (!TextUtils.isEmpty(entity.data.inviteCode)) {
            tvShareMyCode.setText(entity.data.inviteCode);
        }
        if (!TextUtils.isEmpty(entity.data.inviteCode)) {
            rule_tip1 = YHDXUtils.getFormatResString(R.string.invite_code_rule_1, entity.data.inviteCode);
            // The highlight assumes the formatted rule text places the code at character 18; for
            // example, a 6-character code colours characters 18 up to 24, with the end exclusive.
            SpannableString spannableString = setInfoSpannableString(rule_tip1, 18, 18 + entity.data.inviteCode.length(), R.color.custom_red);
            tvInviteTip1.setText(spannableString);
            shareText = rule_tip1 + getString(R.string.invite_code_rule_2) + getString(R.string.invite_code_rule_3);
        }
        setListener();
    }

    private void ShareText(String shareText, boolean isFriend) {
        WechatUtils.shareText(shareText, isFriend);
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
        try {
            getLoadingDialog().show();
        } catch (Exception e) {

        }

    }

    @Override
    public void showErrorView() {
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

    }

    @Override
    public void completeInviteCodeShare(RespInviteShareEntity entity) {
        // Null responses are ignored, leaving the page without data or listeners.
        if (entity != null) {
            mEntity = entity;
            setData(entity);
        }
    }

    /**
     * Colours source from start up to end, end exclusive, with the given colour resource.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge uncoloured. An end beyond
     * the text length makes setSpan throw.
     */
    public SpannableString setInfoSpannableString(String source, int start, int end, int res) {
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(res)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
