/*
 * Shows one revenue log entry as a header with the entry's summary and a list of its detail lines.
 * The entry id and change type come from intent extras: the type picks the title, and the id is
 * sent through RevenueDetailsPresenter. The presenter answers through showLoadingView,
 * hideLoadingView, showErrorView, showMessage and completeRevenueDetailsInfo. The loading view's
 * refresh action repeats the same request, and onDestroy asks the presenter to detach.
 */
package com.pritefen.ui.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.protocol.entity.resp.AccountLogDetailsBean;
import com.pritefen.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.ui.wallet.adapter.RevenueDetailAdapter;
import com.pritefen.view.HeaderViewRevenue;
import com.pritefen.view.LoadingView;

import java.util.List;

//分销收支明细页面
public class RevenueDetailsActivity extends BaseActivity implements RevenueDetailsContract.View {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    private HeaderViewRevenue headerView;
    private RevenueDetailAdapter revenueDetailAdapter;
    /**
     * Holds this activity and serves as the context for the header, the adapter and contextView.
     */
    private Activity act;

    private RevenueDetailsContract.Presenter presenter;
    /**
     * Log entry id read in initIntent and reused for every refresh request. It is null when the
     * extra is missing.
     */
    private String accountLogId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        act = this;
        // setContentView and bind run before super.onCreate, so listView and loadingView are
        // already assigned when the base onCreate runs.
        setContentView(R.layout.activity_revenue_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

        headerView = new HeaderViewRevenue(act);
        // The header is added before setAdapter, which ListView on older Android versions
        // requires.
        listView.addHeaderView(headerView);
        // The adapter starts with a null list. Rows arrive later through update in
        // completeRevenueDetailsInfo.
        revenueDetailAdapter = new RevenueDetailAdapter(act, null);
        listView.setAdapter(revenueDetailAdapter);

    }

    @Override
    public void initListeners() {
        super.initListeners();

        loadingView.setActionOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     // Reloads only when the action text equals the
                                                     // refresh button text. A click under any other
                                                     // action text is ignored.
                                                     if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                                                         reqLoad();
                                                     }
                                                 }
                                             });
    }

    protected void initData() {
        super.initData();

        // initIntent must run before reqLoad, because reqLoad sends accountLogId, which initIntent
        // sets.
        initIntent();

        // The presenter's constructor calls setPresenter on this view, so presenter holds the same
        // object whichever assignment runs last.
        presenter = new RevenueDetailsPresenter(this);
        reqLoad();

        InformationStatisticsEngine.getInstante().clickTrack(getResources().getString(R.string.track_wallet_details_click));

    }



    private void initIntent() {
        // A missing changeType defaults to 0, which matches no case in setActivityTitle and so
        // sets no title.
        int changeType = getIntent().getIntExtra("changeType", 0);
        accountLogId = getIntent().getStringExtra("accountLogId");
        setActivityTitle(changeType);
    }

    private void reqLoad() {
        // Guards a refresh click that arrives before initData has created the presenter.
        if (presenter != null) {
            presenter.getRevenueDetailsInfo(accountLogId);
        }
    }

    public static void gotoActivity(Context context, int changeType, String accountLogId) {
        Intent intent = new Intent(context, RevenueDetailsActivity.class);
        intent.putExtra("changeType", changeType);
        intent.putExtra("accountLogId", accountLogId);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(RevenueDetailsContract.Presenter presenter) {
        this.presenter = presenter;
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
    public void alertMessage(String title, String msg, String label1, String label2) {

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
    public void completeRevenueDetailsInfo(RespRevenueDetailsEntity value) {
        // A null response or null data leaves the screen as it is. The presenter has already
        // hidden the loading view before calling this.
        if (value == null) {
            return;
        }
        RespRevenueDetailsEntity.DataBean bean = value.data;
        if (bean == null) {
            return;
        }
        int changeType = bean.changeType;
        // The header is filled even when the entry has no log details. Only the list update is
        // skipped when that list is null or empty.
        headerView.fillData(bean);
        List<AccountLogDetailsBean> logDetails = bean.logDetails;
        if (logDetails == null || logDetails.isEmpty()) {
            return;
        }
        // The adapter gets the changeType from the response, not the one from the intent.
        revenueDetailAdapter.update(logDetails, changeType);
    }

    @Override
    public void detach() {

    }

    private void setActivityTitle(int changeType) {
        // Only types 1, 2, 3 and 6 set a title. Any other value keeps the head view's existing
        // title.
        switch (changeType) {
            case 1:
                mHeadView.setTitle(getResources().getString(R.string.wallet_title_select_revenue));
                break;
            case 2:
                mHeadView.setTitle(getResources().getString(R.string.wallet_title_team_revenue));
                break;
            case 3:
                mHeadView.setTitle(getResources().getString(R.string.wallet_title_new_revenue));
                break;
            case 6:
                mHeadView.setTitle(getResources().getString(R.string.wallet_title_limited_time_award));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter's detach cancels requests tagged with this view.
            presenter.detach();
        }
    }


}
