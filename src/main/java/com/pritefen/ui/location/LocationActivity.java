/*
 * Hosts the city-picker screen: it sets up a title bar with a close button, builds the fragment
 * and its presenter, and puts the fragment into the root layout. The presenter is created right
 * after the fragment, so the fragment already holds it when its view requests the city list.
 * onDestroy detaches the presenter. Two static helpers start the screen, one from an Activity and
 * one from the application context.
 */
package com.pritefen.ui.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.engine.LoginEngine;
import com.pritefen.utils.YHDXUtils;

/**
 *@desc: 定位页面
 */
public class LocationActivity extends BaseActivity {


    private LocationFragment mLocationFragment;
    private LocationPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that any view lookups the base class makes
        // during its own onCreate find this layout's views.
        setContentView(R.layout.activity_location_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.location_title);

        mHeadView.getLeftBtn();
        mHeadView.getLeftImage().setImageResource(R.drawable.nav_ic_close);
        // Copies the icon's current layout params, then makes the icon an 18dp square, centered,
        // with 10dp left and right margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mHeadView.getLeftImage().getLayoutParams());
        params.setMargins(YHDXUtils.dip2px(10), 0, YHDXUtils.dip2px(10), 0);
        params.width = YHDXUtils.dip2px(18);
        params.height = YHDXUtils.dip2px(18);
        params.gravity = Gravity.CENTER;
        mHeadView.getLeftImage().setLayoutParams(params);

        mHeadView.getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the soft keyboard through the fragment's header view before the screen
                // finishes.
                hideKeyBroad();
                finish();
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
        mLocationFragment = LocationFragment.newInstance(String.valueOf(LoginEngine.getUser().userid));
        mPresenter = new LocationPresenter(mLocationFragment);
        getSupportFragmentManager().beginTransaction().replace(
                R.id.message_activity_root_layout,
                mLocationFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is null if initData never ran; detach cancels requests tagged with the
        // fragment, so no response is delivered to it after teardown.
        if(mPresenter != null){
            mPresenter.detach();
        }
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity context) {
        context.startActivity(new Intent(context, LocationActivity.class));
    }

    public static void gotoActivityNetTask() {
        Intent it = new Intent(AppContext.getApp(), LocationActivity.class);
        // The application context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from it.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(it);
    }

    public void hideKeyBroad() {
        if(mLocationFragment != null){
            mLocationFragment.hideKeyBroad();
        }
    }
}
