/*
 * Hosts a BindingRecommendFragment wired to a VerficationPresenter, on a screen the user cannot
 * back out of. The header's left button is hidden, onBackPressed does nothing, and onKeyUp
 * consumes the back key. initData does not call super.initData and creates the loading dialog
 * itself. onDestroy detaches the presenter and deactivates EventHub using this activity's
 * toString() value.
 */
package com.pritefen.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.ui.verification.VerficationPresenter;
import com.pritefen.view.LoadingDialog;

public class BindingRecommendActivity extends BaseActivity {

    private BindingRecommendFragment mBindingRecommendFragment;

    private VerficationPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recommend);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.recommend_title);
        // Made invisible rather than gone, so the header keeps its layout while the back route is
        // removed.
        mHeadView.getLeftBtn().setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        // mDialog comes from the base class and is assigned here because super.initData is not
        // called.
        mDialog = new LoadingDialog(this);
        mBindingRecommendFragment = BindingRecommendFragment.newInstance();
        mPresenter = new VerficationPresenter(mBindingRecommendFragment);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.recommend_activity_root_layout, mBindingRecommendFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        // The key is the toString() string, whereas the other binding activities pass the activity
        // itself.
        EventHub.deactivate(toString());
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, BindingRecommendActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Swallows back presses so the screen can only be left through the fragment's own actions.
        return;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true marks a back key-up as handled; every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
