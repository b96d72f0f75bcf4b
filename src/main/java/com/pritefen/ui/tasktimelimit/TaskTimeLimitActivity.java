/*
 * Shows the paged list of time-limited tasks. initData creates the presenter and asks for the
 * first page behind a full-screen loading view. Pull-to-refresh reloads page 1, and the list asks
 * for the next page when it reaches its end. completeTaskLimits replaces or appends rows, shows an
 * empty prompt when there is nothing, and updates hasMore. It then starts a one-second timer that
 * redraws the rows while the adapter reports countdowns.
 */
package com.pritefen.ui.tasktimelimit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.ReseTaskSaleLimitTimeEntity;
import com.pritefen.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.ui.tasktimelimit.adapter.TaskTimeLimitAdapter;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * 限时任务列表: pull to refresh loads the first page, the end of the list the next one. A row
 * opens the task's rule or its orders (TaskTimeLimitAdapter).
 */
public class TaskTimeLimitActivity extends BaseActivity implements TaskContract.View {

    private PullToRefreshPagingListView mPullToRefresh;
    private PagingListView mPagingListView;
    private LoadingView mLoadingView;
    private TaskTimeLimitAdapter mAdapter;
    private TaskContract.Presenter mPresenter;
    //倒计时: 每秒更新一次进行中任务的剩余时间
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_task_time_limit);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle("限时任务");
        mPullToRefresh = (PullToRefreshPagingListView) findViewById(R.id.pullToRefresh);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPagingListView.setSelector(R.color.transparent);
        // No paging until the first response reports whether more pages exist.
        mPagingListView.setHasMore(false);
        // Starts without rows; completeTaskLimits fills them.
        mAdapter = new TaskTimeLimitAdapter(this, mPagingListView, null);
        mPagingListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter's constructor calls setPresenter, which fills mPresenter before
        // loadTaskLimits is called below.
        new TaskPresenter(this);
        mLoadingView.prepareLoading().show();
        mPresenter.loadTaskLimits(true);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button is shared by several prompts, and it reloads only when its
                // text is the refresh label.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mLoadingView.prepareLoading().show();
                    mPresenter.loadTaskLimits(true);
                }
            }
        });
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                mPresenter.loadTaskLimits(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                mPresenter.loadTaskLimits(false);
            }
        });
    }

    @Override
    public void completeTaskLimits(boolean isRefresh, boolean isHasMore, RespTasklimitEntity entity) {
        mLoadingView.hide();
        // When rows arrive, a refresh replaces the list and a load-more appends to it.
        if (entity.data != null && entity.data.data != null && !entity.data.data.isEmpty()) {
            if (isRefresh) {
                mAdapter.update(entity.data.data);
            } else {
                mAdapter.addAll(entity.data.data);
            }
        } else if (isRefresh || mAdapter.getCount() == 0) {
            // An empty refresh, or an empty page while the list has no rows, clears the list and
            // shows the empty prompt; an empty load-more keeps the rows already shown.
            mAdapter.clear();
            mLoadingView.prepareEmptyPrompt().show();
        }
        mPagingListView.setHasMore(isHasMore);
        // Stops the pull-to-refresh indicator however the load was started.
        mPullToRefresh.onRefreshComplete();
        // Checked after every page, because new rows may include tasks that need a countdown.
        countTimerHandler();
    }

    public void countTimerHandler() {
        // The null check keeps a single timer, and it starts only when the adapter reports rows
        // that need one.
        if (mAdapter.isCountTimer() && mCountDownTimer == null) {
            // Ticks every second for one hour (3600 * 1000 ms), 3600 ticks in all. onFinish then
            // clears the field and calls countTimerHandler again, which starts a new hour only if
            // countdowns are still needed.
            mCountDownTimer = new CountDownTimer(3600 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mAdapter.updateView();
                }

                @Override
                public void onFinish() {
                    mCountDownTimer = null;
                    countTimerHandler();
                }
            };
            mCountDownTimer.start();
        }
    }

    /**
     * Not used on this screen; required by TaskContract.View.
     */
    @Override
    public void completeLoadTaskDetails(boolean isRefresh, boolean isHasMore, RespTaskListOderEntity entity) {

    }

    @Override
    public void completeTaskCountSalerLimitTime(ReseTaskSaleLimitTimeEntity entity) {

    }

    @Override
    public void setPresenter(TaskContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {
        mPresenter.detach();
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {
        // Rows already shown stay visible; the error prompt replaces only an empty list.
        if (mAdapter.getCount() == 0) {
            mLoadingView.prepareIOErrPrompt().show();
        }
        mPullToRefresh.onRefreshComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this view, then stops the timer so it no longer
        // updates the adapter.
        detach();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TaskTimeLimitActivity.class));
    }
}
