/*
 * Hosts the bank-account binding form for withdrawals. initData reads the "key_url" extra and
 * builds a WithdrawBindingFragment with it. It then creates a WithdrawDepositPresenter around that
 * fragment and puts the fragment into the root container. onDestroy detaches the presenter and
 * deactivates this activity with EventHub. Two static helpers open the screen: one from an
 * activity with a url, the other from the application context in a new task.
 */
package com.pritefen.ui.withdrawdeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;

public class WithdrawBindingActivity extends BaseActivity {


    private WithdrawDepositPresenter mPresenter;
    private WithdrawBindingFragment mWithdrawManagerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdrawdeposit_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.withdraw_unbind_title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra is null when the screen was opened through gotoActivityNetTask, and the
        // fragment then holds a null protocol url.
        mWithdrawManagerFragment = WithdrawBindingFragment.newInstance(getIntent().getStringExtra("key_url"));
        // The presenter is built around the fragment as its view, so binding results come back
        // through the fragment's callbacks.
        mPresenter = new WithdrawDepositPresenter(mWithdrawManagerFragment);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.message_activity_root_layout, mWithdrawManagerFragment).commit();
    }

    /**
     * Since super is not called, the fragment manager's state is not written to outState either.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // state is deliberately not saved
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the presenter.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        EventHub.deactivate(this);
    }


    public static void gotoActivity(Activity context, String url) {
        Intent intent = new Intent(context, WithdrawBindingActivity.class);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }

    /**
     * No "key_url" extra is set here. FLAG_ACTIVITY_NEW_TASK is needed because the activity is
     * started from the application context rather than an activity.
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), WithdrawBindingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }
}
