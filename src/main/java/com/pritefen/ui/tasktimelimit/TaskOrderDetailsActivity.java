/*
 * Hosts two TaskOrderDetailsFragment instances, one for valid orders and one for revoked orders,
 * in the same container, and switches between them with the tab header. The intent extras written
 * by gotoActivity are read back in initFragment and passed into both fragments. Each fragment gets
 * its own TaskPresenter, and both presenters are detached when the activity is destroyed. initData
 * sets up the header, then initContent creates the fragments and shows the starting tab.
 */
package com.pritefen.ui.tasktimelimit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonTabHeadView;

public class TaskOrderDetailsActivity extends BaseActivity {

    CommonTabHeadView mHeadView;
    FrameLayout mRootLayout;

    /**
     * These are tab indices used by the header and stored in mPresentIndex; they are also the
     * payOrder values given to the fragments.
     */
    public final static int ITEM_VALID = 0;
    public final static int ITEM_REVOCATION = 1;
    /**
     * Holds the index most recently passed to refreshStatus; it is exposed through
     * getpresentIndex.
     */
    private int mPresentIndex;
    private int mFirstIndex = ITEM_VALID;

    private TaskOrderDetailsFragment mTaskValidFragment;
    private TaskOrderDetailsFragment mTaskRevocationFragment;
    private TaskPresenter mValidPresenter;
    private TaskPresenter mRevocationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate runs; initData below reads mHeadView, so the
        // bindings must exist before that work happens.
        setContentView(R.layout.activity_task_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadView.goneMiddle();
        mHeadView.setLeftRightText(YHDXUtils.getResString(R.string.task_timelimit_valid_order), YHDXUtils.getResString(R.string.task_timelimit_valid_revocation));
        mHeadView.setRightView(View.INVISIBLE);
        mHeadView.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mHeadView.setClickCallback(new CommonTabHeadView.ClickCallback() {
            @Override
            public void onClick(int index) {
                refreshStatus(index);
            }
        });

        // gotoActivity sets no index extra, so launches made through it always start on
        // ITEM_VALID.
        mFirstIndex = getIntent().getIntExtra("key_productg_details_index", ITEM_VALID);
        initContent();
    }

    /**
     * Fragments must exist before refreshStatus shows or hides them. mHeadView.change is then
     * called with the same index so the header highlights the tab that is shown.
     */
    private void initContent() {
        initFragment();
        refreshStatus(mFirstIndex);
        mHeadView.change(mFirstIndex);
    }

    public int getpresentIndex() {
        return mPresentIndex;
    }

    /**
     * Both fragments are added in one transaction, so both stay attached, and later switching only
     * shows and hides them. If any step here throws, the activity closes itself.
     */
    private void initFragment() {
        try {
            String salerId = getIntent().getStringExtra("key_salerId");
            String startTime = getIntent().getStringExtra("key_startTime");
            String endTime = getIntent().getStringExtra("key_endTime");
            String taskid = getIntent().getStringExtra("key_taskid");

            //有效订单
            mTaskValidFragment = TaskOrderDetailsFragment.newInstance(0, salerId, startTime, endTime, taskid);
            mValidPresenter = new TaskPresenter(mTaskValidFragment);

            //无效订单
            mTaskRevocationFragment = TaskOrderDetailsFragment.newInstance(1, salerId, startTime, endTime, taskid);
            mRevocationPresenter = new TaskPresenter(mTaskRevocationFragment);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.details_activity_root_layout, mTaskValidFragment)
                    .add(R.id.details_activity_root_layout, mTaskRevocationFragment)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            finish();
        }

    }

    private void refreshStatus(int index) {
        try
        {
            mPresentIndex = index;
            switch (index) {
                case 2:
                    getSupportFragmentManager().beginTransaction()
                            .show(mTaskRevocationFragment)
                            .hide(mTaskValidFragment)
                            .commitAllowingStateLoss();
                    mTaskRevocationFragment.initLoad();
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.task_timelimit_tab_revoke));
                    break;
                // The valid tab does not trigger a load here, because that fragment loads itself
                // in its own initData.
                case ITEM_VALID:
                    getSupportFragmentManager().beginTransaction()
                            .show(mTaskValidFragment)
                            .hide(mTaskRevocationFragment)
                            .commitAllowingStateLoss();
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.task_timelimit_tab_valid));
                    break;
            }
        }catch (Exception ex){
            Logger.exception(ex);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Each fragment also detaches its presenter in onDestroyView, so detach can be reached from
     * both places.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
        if (mValidPresenter != null) {
            mValidPresenter.detach();
        }
        if (mRevocationPresenter != null) {
            mRevocationPresenter.detach();
        }
    }

    /**
     * Writes the extras that initFragment reads back; key_orderStatus is written here but is not
     * read in this class.
     */
    public static void gotoActivity(Activity activity, String salerId, int orderStauts, String startTime, String endTime, String taskid) {
        Intent intent = new Intent(activity, TaskOrderDetailsActivity.class);
        intent.putExtra("key_salerId", salerId);
        intent.putExtra("key_orderStatus", orderStauts);
        intent.putExtra("key_startTime", startTime);
        intent.putExtra("key_endTime", endTime);
        intent.putExtra("key_taskid", taskid);
        activity.startActivity(intent);
    }

    @Override
    public void onDialogPositiveClick(String fragmentTag) {
        if (TextUtils.equals(fragmentTag, Logger.makeTag(TaskOrderDetailsActivity.class))) {

        }
    }

    @Override
    public void onDialogNegativeClick(String fragmentTag) {
        if (TextUtils.equals(fragmentTag, Logger.makeTag(TaskOrderDetailsActivity.class))) {

        }
    }

}
