/*
 * Opens a screen showing the withdraw history list by hosting a WithdrawHistoryFragment and wiring
 * it to a new WithdrawDepositPresenter. initData creates the fragment, lets the presenter attach
 * itself to it and places it in the layout container. onDestroy detaches the presenter and
 * deactivates EventHub for this activity.
 */
package com.pritefen.ui.withdrawdeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;

public class WithdrawHistoryActivity extends BaseActivity{

    public static void gotoActivity(Activity context) {
        context.startActivity(new Intent(context,WithdrawHistoryActivity.class));
    }

    /**
     * Starts from the application context, which is not an Activity, so Android requires
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(),WithdrawHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    private WithdrawDepositPresenter mPresenter;

    private WithdrawHistoryFragment mWithdrawManagerFragment;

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

        mHeadView.setTitle(R.string.withdraw_history_title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void initData() {
        super.initData();

        mWithdrawManagerFragment = WithdrawHistoryFragment.newInstance();

        // The presenter constructor calls setPresenter on the fragment, so mPresenter is set
        // before the committed transaction creates the fragment's view and its first load(true)
        // runs.
        mPresenter = new WithdrawDepositPresenter(mWithdrawManagerFragment);

        getSupportFragmentManager().beginTransaction().replace(R.id.message_activity_root_layout, mWithdrawManagerFragment).commit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is null if initData never ran.
        if (mPresenter != null)
            mPresenter.detach();

        EventHub.deactivate(this);
    }

}
