/*
 * Shows a waiting screen with a looping progress bar while the result of a VIP purchase is polled,
 * then switches the page to a success view. initView reads the caller's "key_from" value, hides
 * the header's left button, starts a Timer that moves the bar forward every 100 ms, and starts
 * BuyResultEngine polling. The EventHub subscriber handles BuyVipResultMsg. On BUY_SUCCEED it
 * stops the timer, shows the success text and back link, and marks the cached user as valid in
 * group "12". Any other status keeps the waiting view. onDestroy stops the polling and the timer
 * and deactivates this activity on EventHub.
 */
package com.pritefen.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.BuyVipResultMsg;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.BuyResultEngine;
import com.pritefen.engine.CheckExpirationEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.LocalActivityManager;
import com.pritefen.ui.MainActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.view.CommonHeadView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description 去支付界面
 */
public class BuySucceedActivity extends BaseActivity {


    CommonHeadView commonHeadView;
    ImageView ivBuy;
    TextView tvBuy;
    TextView tvBack;
    RelativeLayout activityMain;
    ProgressBar progressBar;
    TextView tvBuying;

    private FrameLayout getLeftBtn;

    private Timer mTimerManager = new Timer();
    private TimerTask mTimerTask = null;
    private int mProgressIng = 0;//进度
    private boolean mBackIng;
    private int mFrom;//来自

    /**
     * Subscribed when the field is initialised, so it is active from construction until
     * EventHub.deactivate in onDestroy.
     */
    private EventHub.Subscriber<BuyVipResultMsg> mBuyVipResultMsg = new EventHub.Subscriber<BuyVipResultMsg>() {
        @Override
        public void onPublish(final BuyVipResultMsg msg) {
            // Only BUY_SUCCEED counts as success; every other status falls to the else branch and
            // restores the waiting layout.
            if (msg.status == BuyVipResultMsg.BUY_SUCCEED) {
                mBackIng = true;
                // Re-shows the header button that initView hid, so the user can leave only after
                // payment succeeds.
                getLeftBtn.setVisibility(View.VISIBLE);
                mHeadView.setTitle(R.string.buyvip_titles);
                if (tvBuying != null) {
                    tvBuying.setVisibility(View.GONE);
                }
                if (progressBar != null) {
                    progressBar.setProgress(100);
                    progressBar.setVisibility(View.GONE);
                }
                tvBuy.setText(R.string.buyvip_tips);
                tvBuy.setVisibility(View.VISIBLE);
                tvBack.setVisibility(View.VISIBLE);
                // Stops the progress animation; after cancel this Timer cannot schedule again.
                if (mTimerManager != null) {
                    mTimerManager.cancel();
                    mTimerTask.cancel();
                }

                CheckExpirationEngine.getInstante().checkTime(CheckExpirationEngine.getInstante().FOMR_OTHER);

                // Writes the cached user back with group id "12"; BuyVIPActivity compares
                // usergroupid to "12" when picking its title and tracking event.
                LoginEngine.setValid("1");
                LoginEngine.getUser().usergroupid = String.valueOf(12);
                LoginEngine.setUser(LoginEngine.getUser());

                /** 现在支付成功，订单状态为支付成功后开启极光推送*/
                JPushInterface.resumePush(AppContext.getApp());

            } else {
                if (tvBuying != null) {
                    tvBuying.setVisibility(View.VISIBLE);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                tvBuy.setText(R.string.buyvip_pay);
                tvBuying.setText(R.string.buyvip_ing);
                tvBuy.setVisibility(View.VISIBLE);
                tvBack.setVisibility(View.GONE);

            }
        }
    }.subsribe();

    /**
     * Does not call super, so nothing is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate so the bound view fields are already set
        // when the base class's onCreate runs.
        setContentView(R.layout.activity_buyvip_succeed_layout);
        ButterKnife.bind(BuySucceedActivity.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

        // Falls back to 0 when the starter gave no "key_from" extra.
        mFrom = getIntent().getIntExtra("key_from", 0);
        Logger.d("BuySucceedActivity", "from  status =" + mFrom);

        mHeadView.setTitle(R.string.buyvip_pay);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches finish every activity except MainActivity; only when
                // checkBuyVIPFrom(mFrom) is true is MainActivity also started again.
                if (BusinessUtils.checkBuyVIPFrom(mFrom)) {
                    LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                    MainActivity.gotoActivity(BuySucceedActivity.this);
                } else {
                    LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                }
            }
        });
        getLeftBtn = mHeadView.getLeftBtn();
        getLeftBtn.setVisibility(View.INVISIBLE);
        tvBuying.setText(R.string.buyvip_ing);
        tvBuy.setText(R.string.buyvip_pay);
        tvBack.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // Runs on the Timer's own thread, so the bar is updated through runOnUiThread.
        // mProgressIng climbs 1..100; the tick after it reaches 100 resets it to 0 and then makes
        // it 1, so one lap takes about 10 s.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {

                if (mProgressIng == 100) {
                    progressBar.setProgress(0);
                    mProgressIng = 0;
                }
                mProgressIng += 1;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(mProgressIng);
                    }
                });
            }
        };
        //不限次数执行mTimerTask
        mTimerManager.schedule(mTimerTask, 0, 100);

        BuyResultEngine.getInstante().searchResult(); //发起轮巡订单状态。


    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the order-status polling started in initView so it does not outlive the screen.
        BuyResultEngine.getInstante().finshPoll();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }

        if (mTimerManager != null) {
            mTimerManager.cancel();
        }
        EventHub.deactivate(this);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is set on every start; from is carried as "key_from" and decides in
     * the back-link handler whether MainActivity is restarted.
     */
    public static void gotoActivity(Activity activity, int from) {
        Intent intent = new Intent(activity, BuySucceedActivity.class);
        intent.putExtra("key_from", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

}
