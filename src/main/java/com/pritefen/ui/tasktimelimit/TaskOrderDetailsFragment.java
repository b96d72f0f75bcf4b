/*
 * Shows one page of task orders, either valid or revoked depending on payOrder, in a paging
 * pull-to-refresh list, with a total shown above it. The arguments set by newInstance are read in
 * onCreate. initData wires the refresh, retry and load-more actions to load and loadSalerSale,
 * which ask the presenter for data. Results come back through completeLoadTaskDetails and
 * completeTaskCountSalerLimitTime. The valid-order fragment loads as soon as its view is created;
 * the revoked-order one waits until initLoad is called.
 */
package com.pritefen.ui.tasktimelimit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.protocol.entity.resp.ReseTaskSaleLimitTimeEntity;
import com.pritefen.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.ui.tasktimelimit.adapter.TaskOrderDetailsAdapter;
import com.pritefen.utils.DateUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MarketSumView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class TaskOrderDetailsFragment extends BaseFragment implements TaskContract.View {
    public static final String TAG = TaskOrderDetailsFragment.class.getSimpleName().toString();

    private int mPayOrder;//订单类型 0 有效订单 1 撤销订单
    private String mSalerId;
    private String mStartTime;
    private String mEndTime;
    private String mTaskId;

    PullToRefreshPagingListView mPulltorefreshListview;

    LoadingView mLoadingView;

    RelativeLayout mLayoutFramelayout;

    MarketSumView mMarketSumView;

    private TaskOrderDetailsAdapter mAdapter;
    private PagingListView mPagingListView;
    private TaskContract.Presenter mPresenter;
    private Unbinder bind;

    /**
     * Arguments are stored in a Bundle, so the values can be read back in onCreate; fragments
     * created without this method have no arguments.
     */
    public static TaskOrderDetailsFragment newInstance(int payOrder, String salerId, String startTime, String endTime,String taskId) {
        TaskOrderDetailsFragment fragment = new TaskOrderDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("salerId", salerId);
        arguments.putString("startTime", startTime);
        arguments.putString("endTime", endTime);
        arguments.putInt("payOrder", payOrder);
        arguments.putString("taskid", taskId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_task_details_layout, container, false);
        bind = ButterKnife.bind(this, root);
        initData();
        return root;
    }


    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPulltorefreshListview.getRefreshableView();
        mLoadingView.prepareLoading().show();

        PullToRefreshHelper.setLoadingDrawable(mPulltorefreshListview, getResources());

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry works only when the loading view shows the refresh button text; other
                // action texts do nothing.
                String text = mLoadingView.getActionText();
                if (TextUtils.equals(text, getString(R.string.common_refresh_btn_text))) {
                    loadSalerSale();
                    load(true);
                }
            }
        });
        //下拉刷新
        mPulltorefreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                loadSalerSale();
                load(true);
            }
        });
        // Scrolling to the end appends the next page; the total is not reloaded for this.
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });

        mAdapter = new TaskOrderDetailsAdapter(getActivity(), null, mPresenter, mPagingListView);
        mPagingListView.setAdapter(mAdapter);
        // Load-more stays off until the first result reports that more rows exist.
        mPagingListView.setHasMore(false);
        isInit = true;
        // Only payOrder 0 loads right away; payOrder 1 waits for the activity to call initLoad
        // when its tab is shown.
        if (mPayOrder == 0)
        {
            load(true);
            loadSalerSale();
        }
    }

    /**
     * isLoad becomes true after the first details result arrives, so switching back to this tab
     * later does not reload it.
     */
    public void initLoad() {
        if (!isLoad) {
            load(true);
            loadSalerSale();
        }
    }

    private void loadSalerSale() {
        if (mPresenter != null) {
            // The same mapping as in load applies: payOrder 0 gives status 1, payOrder 1 gives
            // status 2, and any other value keeps 0. The first argument is always 2.
            int status = 0;
            if (mPayOrder == 0) {
                status = 1;
            } else if (mPayOrder == 1) {
                status = 2;
            }
            mPresenter.taskCountSalerLimitTime(2, status, DateUtils.longFormatDates(mStartTime), DateUtils.longFormatDates(mEndTime));
        }
    }

    /**
     * For example, mPayOrder 1 sends orderType "2"; the dates are passed as received, while
     * loadSalerSale formats them first.
     */
    private void load(boolean isRefresh) {
        if (mPresenter != null) {
            int status = 0;
            if (mPayOrder == 0) {
                status = 1;
            } else if (mPayOrder == 1) {
                status = 2;
            }
            mPresenter.loadTaskDetails(isRefresh, mSalerId, mStartTime, mEndTime, String.valueOf(status));
        }
    }

    public void emptyShow() {
        mLoadingView.prepareEmptyPrompt().show();
    }

    @Override
    public void setPresenter(TaskContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Rows that are already shown stay visible after an error; the error prompt appears only when
     * the list is empty. The pull spinner is stopped in either case.
     */
    @Override
    public void showErrorView() {
        if (isAdded()) {
            if (mAdapter == null || mAdapter.getCount() == 0) {
                if (mLoadingView != null) {
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
            mPulltorefreshListview.onRefreshComplete();
        }
    }

    @Override
    public void showLoadingView() {
        if (getLoadingDialog() != null) {
            super.getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null) {
            super.getLoadingDialog().hide();
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public Context contextView() {
        return getActivity();
    }


    @Override
    public void alertMessage(String title, String msg, String positive, String negative) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    /**
     * getArguments is expected to be non-null here, as newInstance guarantees.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPayOrder = getArguments().getInt("payOrder");
        mSalerId = getArguments().getString("salerId");
        mStartTime = getArguments().getString("startTime");
        mEndTime = getArguments().getString("endTime");
        mTaskId = getArguments().getString("taskid");
    }

    /**
     * Views are unbound after the superclass call, and the presenter is detached so late results
     * are not delivered to this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void completeLoadTaskDetails(boolean isRefresh, boolean isHasMore, RespTaskListOderEntity entity) {
        if (isAdded()) {
            isOptioning = false;
            isLoad = true;
            mLoadingView.hide();
            // A null entity shows the IO error prompt, while an entity with no rows is treated as
            // an empty result.
            if (entity != null) {
                if (entity.data != null && entity.data.data != null && entity.data.data.size() > 0) {
                    //request success
                    if (isRefresh) {
                        // On refresh the rows are replaced; on load-more the new page is appended.
                        mAdapter.update(entity.data.data);
                    } else {
                        mAdapter.addAll(entity.data.data);
                    }
                    mPagingListView.setHasMore(isHasMore);
                    mPulltorefreshListview.onRefreshComplete();
                } else {
                    // An empty page shows the empty prompt when the list holds no rows or the call
                    // was a refresh. An empty load-more page leaves the existing rows as they are.
                    if (mAdapter == null || mAdapter.getCount() == 0) {
                        //empty data
                        emptyShow();
                    } else {
                        //order has data, refresh equals empty data
                        if (isRefresh) {
                            //empty data
                            emptyShow();
                        }
                    }
                }
            } else {
                mLoadingView.prepareIOErrPrompt().show();
            }
            // These run on every branch, so load-more and the pull spinner always follow the
            // latest result.
            mPagingListView.setHasMore(isHasMore);
            mPulltorefreshListview.onRefreshComplete();
        }
    }

    @Override
    public void completeTaskCountSalerLimitTime(ReseTaskSaleLimitTimeEntity entity) {
        // The title and amounts go straight to the sum view; this also stops the pull spinner,
        // since a refresh starts both requests.
        if (isAdded()) {
            mMarketSumView.setSum(entity.data.title, entity.data.amounts);
            mPulltorefreshListview.onRefreshComplete();
        }
    }

    @Override
    public void completeTaskLimits(boolean isRefresh, boolean isHasMore, RespTasklimitEntity entity) {

    }

    @Override
    public void detach() {
    }
}
