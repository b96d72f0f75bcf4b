/*
 * Hosts a BindingWechatFragment wired to a VerficationPresenter that is given the "mobile" extra,
 * and listens for WechatMsg events through EventHub. Each message first calls
 * completeBingStartWechat on the presenter. A non-empty access token goes on to gotoWeiXinBingding
 * with the stored mobile, but only while the activity is flagged as top; otherwise the loading
 * views are hidden. The top flag is static, so every instance shares it: onCreate and onResume set
 * it, onDestroy clears it, and setTopFlag sets it from outside. onDestroy also deactivates this
 * activity in EventHub.
 */
package com.pritefen.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.WechatMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.ui.verification.VerficationPresenter;

public class BindingWechatActivity extends BaseActivity {

    private BindingWechatFragment mBindingWechatFragment;

    private VerficationPresenter mPresenter;
    private String mMobile;
    /**
     * Static, so destroying any instance clears the flag for all of them.
     */
    private static boolean mIsTopActivity = false;

    /**
     * Subscribed in the field initializer, which runs before onCreate; the handler reads
     * mPresenter and mMobile, which are only set in initData.
     */
    private EventHub.Subscriber<WechatMsg> mOnWechatAuthMsg = new EventHub.Subscriber<WechatMsg>() {
        @Override
        public void onPublish(WechatMsg msg) {
            Logger.d(Logger.makeTag(VerficationPresenter.class),"onPublish"+msg.access_token);
            mPresenter.completeBingStartWechat();
            // TextUtils.isEmpty also treats null as empty, so a null or "" token, or a non-top
            // activity, takes the else branch and hides the loading views.
            if (msg.access_token != null && !TextUtils.isEmpty(msg.access_token) && mIsTopActivity) {
                // With the token valid but no fragment, the message is dropped and no request is
                // made.
                if (mBindingWechatFragment == null) {
                    return;
                }
                mPresenter.gotoWeiXinBingding(mMobile, msg.access_token);
            } else {
                if (mBindingWechatFragment != null) {
                    // Both the activity's dialog and the fragment's loading view are hidden, since
                    // either may be showing.
                    getLoadingDialog().hide();
                    mBindingWechatFragment.hideLoadingView();
                }
            }
        }
    }.subsribe();

    public void setTopFlag(boolean topActivity) {
        mIsTopActivity = topActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_binding_wechat);
        super.onCreate(savedInstanceState);
        mIsTopActivity = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsTopActivity = false;
        EventHub.deactivate(this);
    }

    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.binding_title_wecaht);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the flag again on resume undoes a setTopFlag(false) made while another screen
        // was in front.
        mIsTopActivity = true;
    }

    @Override
    protected void initData() {
        super.initData();
        // getStringExtra returns null when the extra is missing, and that null is then passed to
        // the presenter.
        mMobile = getIntent().getStringExtra("mobile");
        mBindingWechatFragment = BindingWechatFragment.newInstance();
        mPresenter = new VerficationPresenter(mBindingWechatFragment);
        mPresenter.setMobile(mMobile);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.biding_activity_root_layout, mBindingWechatFragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    public static void gotoActivity(Activity activity, String mobile) {
        Intent intent = new Intent(activity, BindingWechatActivity.class);
        intent.putExtra("mobile", mobile);
        activity.startActivity(intent);
    }

}
