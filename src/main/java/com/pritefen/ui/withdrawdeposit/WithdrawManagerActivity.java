/*
 * Opens the withdraw management screen by hosting a WithdrawManagerFragment wired to a new
 * WithdrawDepositPresenter, and adds a text button to the header. initData builds the fragment and
 * presenter, places the fragment and then builds the header button, whose taps pass its label to
 * the fragment's gotoRightBtn. Every onResume asks an attached fragment to load(true). onDestroy
 * detaches the presenter and deactivates EventHub.
 */
package com.pritefen.ui.withdrawdeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;

public class WithdrawManagerActivity extends BaseActivity{

    public static void gotoActivity(Activity context) {
        context.startActivity(new Intent(context,WithdrawManagerActivity.class));
    }

    /**
     * Needs FLAG_ACTIVITY_NEW_TASK because it starts from the application context.
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(),WithdrawManagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    private WithdrawDepositPresenter mPresenter;

    private WithdrawManagerFragment mWithdrawManagerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdrawdeposit_layout);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initView() {
        super.initView();

        mHeadView.setTitle(R.string.withdraw_title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void initData() {
        super.initData();

        mWithdrawManagerFragment = WithdrawManagerFragment.newInstance();

        // The constructor sets this presenter on the fragment before the fragment is placed.
        mPresenter = new WithdrawDepositPresenter(mWithdrawManagerFragment);

        getSupportFragmentManager().beginTransaction().replace(R.id.message_activity_root_layout, mWithdrawManagerFragment).commit();

        initHead();
    }

    private void initHead() {
        FrameLayout rightBtn = mHeadView.getRightBtn();
        final LinearLayout layout = new LinearLayout(this);
        // The clickable area wraps the label's width and fills the header's height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        // 15 dp of right padding, converted to pixels, keeps the label off the screen edge.
        layout.setPadding(0,0, YHDXUtils.dip2px(15),0);
        final TextView textView = new TextView(this);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(textParams);
        textView.setText(YHDXUtils.getResString(R.string.withdraw_right_title));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mWithdrawManagerFragment == null){
                    return;
                }
                // The fragment receives the label text rather than an id.
                mWithdrawManagerFragment.gotoRightBtn(textView.getText().toString());
            }
        });

        layout.addView(textView);
        rightBtn.addView(layout);
        mHeadView.setRightBtnVisibility(View.VISIBLE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detach();

        EventHub.deactivate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isAdded is false until the transaction from initData has run, so the first onResume may
        // skip this; later returns to the screen call load(true) again.
        if(mWithdrawManagerFragment != null && mWithdrawManagerFragment.isAdded()) {
            mWithdrawManagerFragment.load(true);
        }
    }
}
