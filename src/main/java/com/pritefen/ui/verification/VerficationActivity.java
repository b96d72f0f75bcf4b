/*
 * Hosts the verification screen. initData creates the fragment and its presenter, places the
 * fragment in the layout, and runs an upgrade check on the first launch in the process. A WeChat
 * authorization subscriber turns an access token into a binding request through the presenter. It
 * does so only while this screen is on top, as tracked by a static flag that onResume, onDestroy
 * and the fragment set.
 */
package com.pritefen.ui.verification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.WechatMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.Constants;
import com.pritefen.upgrade.UpgradeDialog;
import com.pritefen.utils.HeaderUtils;
import com.pritefen.view.LoadingDialog;

public class VerficationActivity extends BaseActivity {
    private VerficationFragment mVerficationFragment;
    private VerficationPresenter mPresenter;
    /**
     * Static, so every instance of this activity shares it.
     */
    private static boolean mIsTopActivity = false;
    private EventHub.Subscriber<WechatMsg> mOnWechatAuthMsg = new EventHub.Subscriber<WechatMsg>() {
        @Override
        public void onPublish(WechatMsg msg) {
            Logger.d(Logger.makeTag(VerficationPresenter.class), "onPublish" + msg.access_token);
            // Runs for every message, whether or not a binding request follows.
            mPresenter.completeBingStartWechat();
            // Binding needs a non-empty token, this screen on top and the fragment created;
            // otherwise the loading dialog and the fragment's loader are hidden.
            if (!TextUtils.isEmpty(msg.access_token) && mIsTopActivity && mVerficationFragment != null) {
                mPresenter.gotoWeiXinBingding("", msg.access_token);
            } else {
                if (mVerficationFragment != null) {
                    getLoadingDialog().hide();
                    mVerficationFragment.hideLoadingView();
                }
            }
        }
    }.subsribe();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        immersionBarTransparent();
    }

    public void setTopFlag(boolean topFlag) {
        mIsTopActivity = topFlag;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        mDialog = new LoadingDialog(this);
        HeaderUtils.clearData();
        mVerficationFragment = VerficationFragment.newInstance();
        mPresenter = new VerficationPresenter(mVerficationFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.login_activity_root_layout, mVerficationFragment).commit();
        // The static flag is cleared right after, so the upgrade check runs once per process.
        if (Constants.isFirst) {
            // 更新版本
            UpgradeDialog updateDialog = new UpgradeDialog(this, false, false);
            updateDialog.detectionAPK();
            Constants.isFirst = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsTopActivity = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsTopActivity = false;
        EventHub.deactivate(this);
        if (mVerficationFragment != null) {
            mVerficationFragment.detach();
        }
    }

    public static void gotoActivity(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, VerficationActivity.class));
    }

    public static void gotoTaskActivity(Context context) {
        Intent intent = new Intent(context, VerficationActivity.class);
        // This flag is needed when the caller passes a context that is not an activity, such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
