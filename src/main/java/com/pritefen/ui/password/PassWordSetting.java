/*
 * Screen where the user enters a new payment password and is passed on to a confirmation screen.
 * When the password view reports a finished entry, an all-digit value goes to
 * PassWordConfirmSetting together with the isFromSetting flag, and the field is cleared. Any other
 * entry resets the field and shows a toast. A subscriber built with the instance listens for
 * PayPasswordMsg. A success publishes a refresh and closes this screen; any other result sets a
 * flag that onResume uses to reopen the keyboard once.
 */
package com.pritefen.ui.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.PayPasswordMsg;
import com.pritefen.common.event.msg.PayPasswordRefresh;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.PassWordView;

public class PassWordSetting extends BaseActivity{

    @BindView(R.id.vc_input)
    PassWordView vcInput;

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;

    /**
     * 上一次设置的密码
     */
    private String srcContent;

    /**
     * 是否是从设置头进来的
     */
    private boolean isFromSetting;

    /**
     * 返回页面时是否需要显示键盘
     */
    private boolean isShowKeyBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set, the views bound and the flag read before super.onCreate. That way the
        // fields are already filled if the base class uses them while it is being created.
        setContentView(R.layout.activity_password_set_layout);
        ButterKnife.bind(this);
        // The key must match the one written by gotoActivity; when the extra is absent the value
        // is false.
        isFromSetting = getIntent().getBooleanExtra("key_is_from_setting", false);
        super.onCreate(savedInstanceState);
    }

    /**
     * This is a field initializer, so the subscription is made when the activity object is
     * constructed, before onCreate runs.
     */
    private EventHub.Subscriber<PayPasswordMsg> payPasswordMsgSubscriber = new EventHub.Subscriber<PayPasswordMsg>() {
        @Override
        public void onPublish(PayPasswordMsg msg) {
            // Only optionType 1 with a true optionStatus counts as success. Every other message
            // leaves the screen open and marks the keyboard for reopening.
            if (msg.optionType == 1 && msg.optionStatus) {
                //如果成功刷新信息
                new PayPasswordRefresh(true).publish();
                finish();
            } else {
                isShowKeyBoard = true;
            }
        }
    }.subsribe();

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after use, so the keyboard reopens only on the first resume after a
        // failed result.
        if (isShowKeyBoard && vcInput != null) {
            vcInput.showKeyboard();
            isShowKeyBoard = false;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if(vcInput != null){
            vcInput.showKeyboard();
        }
        vcInput.setOnTextFinishListener(new PassWordView.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                if (TextUtils.isDigitsOnly(str)) {
                    if (vcInput != null){
                        vcInput.hideKeyboard();
                    }
                    srcContent = str;
                    goTo(srcContent);
                } else {
                    if (vcInput != null){
                        vcInput.showKeyboard();
                    }
                    vcInput.reset();
                    ToastUtils.showToast("请输入六位数字");
                }
            }
        });
    }

    /**
     * The parameter shadows the field. After the confirmation screen is launched, both the input
     * and the stored field are cleared, so coming back here starts from an empty entry.
     */
    private void goTo(String srcContent) {
        PassWordConfirmSetting.gotoActivity(this, isFromSetting, srcContent);
        vcInput.reset();
        this.srcContent = "";
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void gotoActivity(Activity activity, boolean isFromSetting) {
        Intent intent = new Intent(activity, PassWordSetting.class);
        intent.putExtra("key_is_from_setting", isFromSetting);
        activity.startActivity(intent);
    }

}
