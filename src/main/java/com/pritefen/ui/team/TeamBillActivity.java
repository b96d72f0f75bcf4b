/*
 * Shows one team member's bill: a TeamDetailsComponent header with the member's details, total
 * orders and total amount, above her list of months. The member arrives as a serialized
 * RespTeamsEntity.TeamEntity under "key_teams", and only her userid is sent with the presenter's
 * recommendmonthlist request. The whole month list comes in one reply to completeTeamBillMonth, so
 * the list has no paging. Pull-to-refresh and the retry button both repeat that single request,
 * and the other TeamContract.View callbacks do nothing here.
 */
package com.pritefen.ui.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.protocol.entity.resp.RespTeamUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespTeamsEntity;
import com.pritefen.ui.team.adapter.TeamBillAdapter;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * 队员账单：队员信息与总订单、总流水，下方按月列出，点击月份进入当月明细
 */
public class TeamBillActivity extends BaseActivity implements TeamContract.View {

    private LoadingView mLoadingView;
    private PullToRefreshPagingListView mPullToRefreshPagingListView;
    private TeamDetailsComponent mComponent;
    private TeamBillAdapter mAdapter;
    private TeamContract.Presenter mPresenter;
    /**
     * Member passed by gotoActivity. It is null when the activity is started without the extra,
     * and then an empty userid goes to the request and the adapter.
     */
    private RespTeamsEntity.TeamEntity mTeamEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rights_list);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        mPullToRefreshPagingListView = (PullToRefreshPagingListView) findViewById(R.id.rights_list_view);
        mTeamEntity = (RespTeamsEntity.TeamEntity) getIntent().getSerializableExtra("key_teams");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.team_bill_title);
        mPresenter = new TeamPresenter(this);
        PagingListView listView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        mComponent = new TeamDetailsComponent();
        // The header goes in before setAdapter, which older Android ListView versions require.
        listView.addHeaderView(mComponent.inflate(LayoutInflater.from(this), false));
        mComponent.initData(this);
        mComponent.setEmpty(R.drawable.myteam_pic_none, R.string.team_details_empty);
        // The adapter gets the member's userid along with her months.
        mAdapter = new TeamBillAdapter(this, null, mTeamEntity == null ? "" : mTeamEntity.userid);
        listView.setAdapter(mAdapter);
        // Paging is switched off once and no paging listener is set, because the full month list
        // arrives in one reply.
        listView.setHasMore(false);
        listView.setDivider(null);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load();
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.prepareLoading().show();
                load();
            }
        });
        mLoadingView.prepareLoading().show();
        load();
    }

    private void load() {
        // The only request of this screen; its reply carries both the header data and the month
        // rows.
        mPresenter.recommendmonthlist(mTeamEntity == null ? "" : mTeamEntity.userid);
    }

    @Override
    public void completeTeamBillMonth(boolean refresh, boolean hasmore, RespRecommendMonthiEntity.RecommendMonthiEntity teamBillMonth) {
        // The pull animation is ended first, so it stops even when the reply failed.
        mPullToRefreshPagingListView.onRefreshComplete();
        // A failed reply covers the list with the error prompt and leaves the header and rows as
        // they were.
        if (teamBillMonth == null) {
            mLoadingView.prepareIOErrPrompt().show();
            return;
        }
        mLoadingView.hide();
        // The header updates only when the reply carries member info. The totals come from the
        // reply's top-level ordernum and orderamount, and null is passed where TeamDetailsFragment
        // passes the month.
        if (teamBillMonth.userinfo != null) {
            mComponent.refreshData(teamBillMonth.userinfo.avatar, teamBillMonth.userinfo.nickname, teamBillMonth.userinfo.mobile,
                    teamBillMonth.ordernum, teamBillMonth.orderamount, null);
        }
        // All rows are replaced on each reply, and the empty picture follows the resulting count.
        mAdapter.update(teamBillMonth.data);
        mComponent.handeEmpty(mAdapter.getCount() == 0);
    }

    @Override
    public void completeGetTeams(boolean refresh, boolean hasmore, RespTeamsEntity teams) {
    }

    @Override
    public void completeTeamDetails(boolean refresh, boolean hasmore, RespTeamDetailsEntity.TeamDetailsEntity teamDetails) {
    }

    @Override
    public void completeTeamUser(RespTeamUserInfoEntity.TeamUserEntity teamUser) {
    }

    @Override
    public void completeMyteamAmount(RespMyTemamountEntity.TemamountEntity temamountEntity) {
    }

    @Override
    public void setPresenter(TeamContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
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
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void alertMessage(String idtitle, String idmsg, String iOK, String iCancel) {
    }

    @Override
    protected void onDestroy() {
        // The presenter is released after the base class has run its own teardown.
        super.onDestroy();
        detach();
    }

    public static void gotoActivity(Activity activity, RespTeamsEntity.TeamEntity entity) {
        Intent intent = new Intent(activity, TeamBillActivity.class);
        intent.putExtra("key_teams", entity);
        activity.startActivity(intent);
    }
}
