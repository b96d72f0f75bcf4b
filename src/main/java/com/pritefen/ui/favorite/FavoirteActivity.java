/*
 * Hosts the favorites list. It sets the header title, shows the back button and makes the right
 * header button open MaterialActivity. initData creates a FavoirteFragment for the logged-in
 * user's id, wraps it in a FavoirtePresenter and places it in the root layout; onDestroy detaches
 * that presenter and deactivates this activity on EventHub. Two static helpers start it, one from
 * an Activity and one from the application context.
 */
package com.pritefen.ui.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.engine.LoginEngine;
import com.pritefen.ui.material.MaterialActivity;
import com.pritefen.utils.YHDXUtils;

public class FavoirteActivity extends BaseActivity{
    private FavoirteFragment mFavoirteFragment;
    private FavoirtePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_favoirte_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.material_titles);
        initHead();
    }

    private void initHead(){
        LinearLayout mCustomHeadLayout = new LinearLayout(this);
        mCustomHeadLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mCustomHeadLayout.setGravity(Gravity.CENTER);
        mCustomHeadLayout.setPadding(YHDXUtils.dip2px(15), 0, 0, 0);
        mHeadView.getLeftBtn().setVisibility(View.VISIBLE);
        mHeadView.setRightBtnText(R.string.favorite_right);
        mHeadView.setRightBtnTextSize(14);
        mHeadView.setRightBtnTextColor(R.color.color_333333);
        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialActivity.gotoActivity(FavoirteActivity.this);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void initData() {
        super.initData();
        // The user id goes into the fragment argument named merchandiseid, which the fragment
        // sends as the id of its "favor" load.
        mFavoirteFragment =FavoirteFragment.newInstance(String.valueOf(LoginEngine.getUser().userid));
        // The fragment's load does nothing until setPresenter has given it a presenter; the
        // presenter is built from the fragment right after creation, before the transaction
        // commits.
        mPresenter = new FavoirtePresenter(mFavoirteFragment);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace swaps out any fragment already in the root container rather than stacking a
        // second one.
        ft.replace(R.id.message_activity_root_layout, mFavoirteFragment);
        ft.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the presenter.
        if(mPresenter != null) {
            mPresenter.detach();
        }

        EventHub.deactivate(this);

    }
    /**
     * Empty implementation for not store activity state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, FavoirteActivity.class);
        activity.startActivity(intent);
    }

    public static void gotoActivityNetTask() {
        // Uses the application context so it can be called without an Activity at hand.
        Intent intent = new Intent(AppContext.getApp(), FavoirteActivity.class);
        // 从非 Activity 的 Context 启动需要此 flag
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }
}
