/*
 * Shows the details of one shipment. The screen is a header view above a list of logistics
 * entries. Launchers pass expressId and userId as intent extras. initData reads them, creates the
 * presenter, prepares the list and asks the presenter for the info at once. When the request
 * succeeds, the presenter calls completeLogisticsInfo, which fills the header and the list.
 * onDestroy detaches the presenter so its tagged requests are cancelled.
 */
package com.pritefen.ui.logistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.LogisticsInfoEntity;
import com.pritefen.protocol.entity.resp.RespLogisticsInfoEntity;
import com.pritefen.ui.logistics.adapter.LogisticsAdapter;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.HeaderViewLogistics;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * 物流详情
 */

public class LogisticsActivity extends BaseActivity implements LogisticsContract.View {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshPagingListView pullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    private Activity act;
    private HeaderViewLogistics headerView;
    private LogisticsContract.Presenter mPresenter;
    private String expressId;
    private PagingListView pagingListView;
    private List<LogisticsInfoEntity.ExpressListBean> expressList;
    private LogisticsAdapter logisticsAdapter;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and the fields are bound before super.onCreate. This way the
        // bound views already exist when BaseActivity's own onCreate work runs.
        act = this;
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.logistics);
        // getStringExtra returns null if the extra is missing. The two-argument gotoStartActivity
        // always supplies "" for userId.
        expressId = getIntent().getStringExtra("expressId");
        userId = getIntent().getStringExtra("userId");
        // The presenter's constructor calls setPresenter with itself, so mPresenter ends up
        // holding this same instance either way.
        mPresenter = new LogisticsPresenter(this);
        initListView();
        initListViewListener();
        // Runs after initListView, so the header and adapter exist before any response can reach
        // completeLogisticsInfo.
        load();
    }

    private void load() {
        mPresenter.getLogisticsInfo(expressId, userId);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }


    private void initListView() {
        // pullToRefresh wraps the PagingListView that actually holds the header and the rows.
        pagingListView = pullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(pullToRefresh, getResources());
        headerView = new HeaderViewLogistics(act);
        // The header is added before setAdapter, so the list shows it above the logistics entries.
        pagingListView.addHeaderView(headerView);
        // The adapter starts without a list. Its entries come later through update in
        // completeLogisticsInfo.
        logisticsAdapter = new LogisticsAdapter(act, null);
        pagingListView.setAdapter(logisticsAdapter);
        pagingListView.setSelector(R.color.transparent);
        // Set to false because all entries arrive in one response and no further pages are
        // requested.
        pagingListView.setHasMoreItems(false);
    }

    private void initListViewListener() {
        setOnScroControlImageLoader(pagingListView);
    }

    @Override
    public void setPresenter(LogisticsContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void showLoadingView() {
        loadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        loadingView.hide();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String msg, String confim, String calcel) {

    }

    @Override
    public Context contextView() {
        return act;
    }

    @Override
    public void showErrorView() {
        loadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void detach() {

    }


    public static void gotoStartActivity(Activity mContext, String expressId) {
        // Passes an empty userId, not null, so the extra is always present.
        gotoStartActivity(mContext, expressId, "");
    }

    public static void gotoStartActivity(Activity mContext, String expressId, String userId) {
        Intent intent = new Intent(mContext, LogisticsActivity.class);
        intent.putExtra("expressId", expressId);
        intent.putExtra("userId", userId);
        mContext.startActivity(intent);
    }

    @Override
    public void completeLogisticsInfo(RespLogisticsInfoEntity entity) {
        // Runs only when the presenter saw a successful status and a COMPLETE code. The header and
        // the list both read from entity.data.
        LogisticsInfoEntity data = entity.data;
        headerView.fillData(data);
        expressList = data.expressList;
        logisticsAdapter.update(expressList, true);
        // Ends any pull-to-refresh indicator once the new data is shown.
        pullToRefresh.onRefreshComplete();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // detach cancels the requests that were tagged with this view, so no response callback
            // reaches a destroyed activity.
            mPresenter.detach();
        }

    }


}
