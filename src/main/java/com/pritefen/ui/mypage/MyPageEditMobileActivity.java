/*
 * Hosts the phone-number screen in one of three modes taken from the launching intent: checking
 * the current number, changing it, or binding one. initView picks the title from the mode.
 * initData then builds MyPageEditMobileFragment with the mode and number, hands it to a new
 * VerficationPresenter as its view, and places it in the root layout. Both the fragment and the
 * presenter are detached when the activity is destroyed.
 */
package com.pritefen.ui.mypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.ui.verification.VerficationPresenter;

/**
 * 绑定手机
 */

public class MyPageEditMobileActivity extends BaseActivity{

    /**校验*/
    public static final int VERIFICATION = 0;
    /**修改*/
    public static final int MODIFICATION = 1;
    /**绑定*/
    public static final int BINDING = 3;
    private MyPageEditMobileFragment mMyPageEditMobileFragment;
    private String mPhone;
    private int mFromActivity;
    private VerficationPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_binding_mobile);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mFromActivity = getIntent().getIntExtra("key_formactivity", -1);
        mPhone = getIntent().getStringExtra("mobile");
        // The value 2 and the missing-extra default -1 match no branch, so no title is set here.
        if (mFromActivity == VERIFICATION) {
            mHeadView.setTitle(R.string.mypage_verification);
        }else if (mFromActivity == MODIFICATION) {
            mHeadView.setTitle(R.string.mypage_modification);
        }else if (mFromActivity == BINDING) {
            mHeadView.setTitle(R.string.mypage_binding);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mMyPageEditMobileFragment = MyPageEditMobileFragment.newInstance(mFromActivity, mPhone);
        mPresenter = new VerficationPresenter(mMyPageEditMobileFragment);
        // Uses replace rather than add, so the container holds only this fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.biding_activity_root_layout,mMyPageEditMobileFragment).commit();
    }

    /**
     * Does not call super, so nothing the base classes would save is written to the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMyPageEditMobileFragment != null) {
            // The fragment's detach checks for null, so calling it after the fragment's own
            // onDestroyView has already unbound the views does nothing.
            mMyPageEditMobileFragment.detach();
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    /**
     * Request code 102 identifies this screen's result in the caller's onActivityResult.
     */
    public static void gotoActivity(Activity activity, String mobile, int type) {
        Intent intent = new Intent(activity,MyPageEditMobileActivity.class);
        intent.putExtra("mobile",mobile);
        intent.putExtra("key_formactivity",type);
        activity.startActivityForResult(intent,102);
    }
}
