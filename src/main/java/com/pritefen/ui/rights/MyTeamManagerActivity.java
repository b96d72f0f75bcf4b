/*
 * Displays the user's team: a list header with order count, team size and rebate income, above a
 * pull-to-refresh list of team members. initData builds the header and list, creates a
 * PresenterTeamVip bound to this activity and requests data through load. The presenter answers
 * through completeMyTeamInfo on success, or through showErrorView and showMessage on failure. The
 * full-screen LoadingView covers the list until an answer arrives. Its refresh action,
 * pull-to-refresh and the list's load-more callback all send the same request.
 */
package com.pritefen.ui.rights;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespInvitedMemberInfoEntity;
import com.pritefen.protocol.entity.resp.RespInvitedRecordEntity;
import com.pritefen.protocol.entity.resp.RespMyTeamInfoEntity;
import com.pritefen.protocol.entity.resp.RespMyVipEntity;
import com.pritefen.ui.rights.adapter.TeamManagerAdapter;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class MyTeamManagerActivity extends BaseActivity implements MyTeamContract.View {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.lv_team_info)
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    private PagingListView mPagingListView;
    private View headerView;
    /**
     * Header text views, null until initHeaderView inflates the header; setHeaderData writes into
     * them.
     */
    private TextView tv_order_num, tv_team_num, tv_income_amount;
    private TeamManagerAdapter mTeamManagerAdapter;
    /**
     * Assigned in initData; load does nothing while it is null.
     */
    private MyTeamContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so any code the base
        // class runs from there already finds the bound views.
        setContentView(R.layout.activity_team_manager_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    private void initHeaderView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerView = inflater.inflate(R.layout.view_team_info_header, null);
        tv_team_num = (TextView) headerView.findViewById(R.id.tv_team_total);
        tv_order_num = (TextView) headerView.findViewById(R.id.tv_order_amount);
        tv_income_amount = (TextView) headerView.findViewById(R.id.tv_income_amount);
    }

    @Override
    protected void initData() {
        super.initData();
        initHeaderView();
        commonHeadView.setTitle(R.string.rights_team_title);
        commonHeadView.setLayoutColor(R.color.color_ffe46f);

        mPresenter = new PresenterTeamVip(this);

        // Stays shown until completeMyTeamInfo hides it or showErrorView switches it to the error
        // prompt.
        mLoadingView.prepareLoading().show();

        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the action button carries the refresh label; any other action
                // text makes the click do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        mTeamManagerAdapter = new TeamManagerAdapter(this, null);

        if (headerView != null) {
            mPagingListView.addHeaderView(headerView);
        }

        mPagingListView.setAdapter(mTeamManagerAdapter);
        // Paging stays off because the team info comes back in one response; completeMyTeamInfo
        // sets this to false again after each load.
        mPagingListView.setHasMore(false);
        mPagingListView.setDivider(null);
        mPagingListView.setDividerHeight(0);

        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });

        // Load-more also requests a full reload, because the presenter's loadMyTeamInfo ignores
        // its refresh flag and always fetches the whole team.
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(true);
            }
        });

        load(true);
    }

    private void load(boolean refresh) {
        if (mPresenter != null) {
            mPresenter.loadMyTeamInfo(refresh);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty, so the presenter that PresenterTeamVip's constructor passes in is dropped;
     * mPresenter comes from the assignment in initData instead.
     */
    @Override
    public void setPresenter(MyTeamContract.Presenter presenter) {

    }

    @Override
    public Context contextView() {
        return null;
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
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void detach() {

    }

    @Override
    public void showErrorView() {
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void alertMessage(String title, String msg, String postive, String negative) {

    }

    /**
     * Expects data to be non-null, which holds because the presenter reports noData false only
     * when data is present. Each field is written only when its string is non-empty, so an empty
     * value keeps the previous text; for example orderNum "12" is shown as "12单".
     */
    private void setHeaderData(RespMyTeamInfoEntity.MyTeamInfoEntity data) {
        if (!TextUtils.isEmpty(data.orderNum)) {
            tv_order_num.setText(data.orderNum + "单");
        }

        if (!TextUtils.isEmpty(data.teamNum)) {
            tv_team_num.setText(data.teamNum);
        }

        if (!TextUtils.isEmpty(data.teamRebate)) {
            // The rebate goes through the money_symbol string resource rather than being shown
            // raw.
            tv_income_amount.setText(YHDXUtils.getFormatResString(R.string.money_symbol, data.teamRebate));
        }
    }

    @Override
    public void completeMyVipInfo(boolean noData, RespMyVipEntity resp) {

    }

    /**
     * Called by the presenter on a successful response. With noData true the header and list keep
     * their current contents; either way the loading view is hidden, paging stays off and the
     * pull-to-refresh spinner stops.
     */
    @Override
    public void completeMyTeamInfo(boolean noData, RespMyTeamInfoEntity resp) {
        mLoadingView.hide();
        if (!noData) {
            setHeaderData(resp.data);
            mTeamManagerAdapter.update(resp.data.teamList);
        }

        mPagingListView.setHasMore(false);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void completeInvitedListInfo(boolean noData, RespInvitedMemberInfoEntity respInvitedMemberInfoEntity) {

    }

    @Override
    public void completeInvitedRecord(boolean noData, RespInvitedRecordEntity respInvitedRecordEntity) {

    }

    /**
     * Opens the screen with no extras; everything it shows is fetched after start.
     */
    public static void gotoActivty(Activity activity) {
        activity.startActivity(new Intent(activity, MyTeamManagerActivity.class));
    }
}
