/*
 * Shows one member's orders for one month: a TeamDetailsComponent header with her details and that
 * month's order count and amount, above a pull-to-refresh, paged list of order rows. The member id
 * and month come from the fragment arguments. The first load and the retry button send two
 * presenter requests: recommendmonthlist for the header and getTeamDetails for the first page.
 * Pull-to-refresh and paging repeat only getTeamDetails. The replies reach completeTeamBillMonth
 * and completeTeamDetails in either order, and each returns early when the views it needs are
 * missing.
 */
package com.pritefen.ui.team;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.protocol.entity.resp.RespTeamUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespTeamsEntity;
import com.pritefen.ui.team.adapter.TeamsDetailsAdapter;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * 队员某月的订单明细：头部为队员信息（TeamDetailsComponent），下方按规格分行，分页加载。
 * The presenter is set by TeamPresenter's constructor before the fragment is attached.
 */
public class TeamDetailsFragment extends BaseFragment implements TeamContract.View {

    private TeamContract.Presenter mPresenter;
    /**
     * Member id for both requests, from the "key_teams" argument.
     */
    private String mTeamId;
    /**
     * Month sent to getTeamDetails and matched against each month's ordermonth for the header.
     */
    private String mDate;
    private LoadingView mLoadingView;
    private PullToRefreshPagingListView mPullToRefreshPagingListView;
    private TeamDetailsComponent mComponent;
    private TeamsDetailsAdapter mAdapter;

    /**
     * teams is the member's id and date the month. Both are stored as arguments, so they survive
     * the fragment being recreated.
     */
    public static TeamDetailsFragment newInstance(String teams, String date) {
        TeamDetailsFragment fragment = new TeamDetailsFragment();
        Bundle args = new Bundle();
        args.putString("key_teams", teams);
        args.putString("key_date", date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTeamId = getArguments().getString("key_teams");
        mDate = getArguments().getString("key_date");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_details, container, false);
        mLoadingView = (LoadingView) view.findViewById(R.id.loading_view);
        mPullToRefreshPagingListView = (PullToRefreshPagingListView) view.findViewById(R.id.team_details_list);
        PagingListView listView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        mComponent = new TeamDetailsComponent();
        // The header goes in before setAdapter, which older Android ListView versions require.
        listView.addHeaderView(mComponent.inflate(inflater, false));
        mComponent.initData(getActivity());
        mComponent.setEmpty(R.drawable.myteam_pic_none, R.string.team_details_empty);
        mAdapter = new TeamsDetailsAdapter(getActivity(), null);
        listView.setAdapter(mAdapter);
        listView.setDivider(null);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // Pull-to-refresh reloads only the first page of rows; the header keeps the
                // figures from the last load.
                mPresenter.getTeamDetails(mTeamId, mDate, true);
            }
        });
        listView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // false asks for the next page, which completeTeamDetails appends.
                mPresenter.getTeamDetails(mTeamId, mDate, false);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // load shows the spinner itself, so the retry needs nothing more.
                load();
            }
        });
        load();
        return view;
    }

    /**
     * Both requests go out at once. The spinner is hidden by completeTeamDetails, not by the
     * header reply.
     */
    private void load() {
        mLoadingView.prepareLoading().show();
        mPresenter.recommendmonthlist(mTeamId);
        mPresenter.getTeamDetails(mTeamId, mDate, true);
    }

    /**
     * Not asked for here: the member's month list (completeTeamBillMonth) brings her info with the
     * month's order count and amount.
     */
    @Override
    public void completeTeamUser(RespTeamUserInfoEntity.TeamUserEntity teamUser) {
    }

    /**
     * refresh is the refresh flag of the request (TeamPresenter passes it on); teamDetails is null
     * when the request failed.
     */
    @Override
    public void completeTeamDetails(boolean refresh, boolean hasmore, RespTeamDetailsEntity.TeamDetailsEntity teamDetails) {
        // The reply can arrive after the fragment was removed or before its view exists; in that
        // case there is nothing to update.
        if (!isAdded() || mLoadingView == null) {
            return;
        }
        mPullToRefreshPagingListView.onRefreshComplete();
        // hasmore decides whether reaching the end of the list asks for another page.
        mPullToRefreshPagingListView.getRefreshableView().setHasMore(hasmore);
        if (teamDetails == null) {
            // The error prompt covers the screen only when no rows are shown. If rows are already
            // on screen, for example after a failed next page, they stay and nothing else happens.
            if (mAdapter.getCount() == 0) {
                mLoadingView.prepareIOErrPrompt().show();
            }
            return;
        }
        mLoadingView.hide();
        // builder turns the reply into the flat rows the adapter draws.
        List<RespTeamDetailsEntity.TeamDetailsShowEntity> rows = RespTeamDetailsEntity.builder(teamDetails);
        // A refresh replaces the rows and a paging reply appends them.
        if (refresh) {
            mAdapter.update(rows);
        } else {
            mAdapter.addAll(rows);
        }
        // The empty picture follows the count of all pages loaded so far.
        mComponent.handeEmpty(mAdapter.getCount() == 0);
    }

    @Override
    public void completeGetTeams(boolean refresh, boolean hasmore, RespTeamsEntity teams) {
    }

    /**
     * The header: the member's info and the orders and amount of this month's row of her month list.
     */
    @Override
    public void completeTeamBillMonth(boolean refresh, boolean hasmore, RespRecommendMonthiEntity.RecommendMonthiEntity teamBillMonth) {
        // The header is not touched without member info or a built header, so a failed reply
        // leaves it unchanged.
        if (teamBillMonth == null || teamBillMonth.userinfo == null || mComponent == null) {
            return;
        }
        // These figures are shown when no month in the list matches mDate.
        String orderNum = "0", amount = "0.00";
        if (teamBillMonth.data != null) {
            for (RespRecommendMonthiEntity.MonthEntity month : teamBillMonth.data) {
                // This is an exact text match, and if several rows match, the last one wins. For
                // example, with rows for two months and mDate equal to the second row's
                // ordermonth, the header shows that row's ordernum and amount.
                if (TextUtils.equals(month.ordermonth, mDate)) {
                    orderNum = month.ordernum;
                    amount = month.amount;
                }
            }
        }
        mComponent.refreshData(teamBillMonth.userinfo.avatar, teamBillMonth.userinfo.nickname, teamBillMonth.userinfo.mobile, orderNum, amount, mDate);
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
        // getContext returns null while the fragment is not attached.
        return getContext();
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
        // This can be called before onCreateView has set up the loading view.
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void alertMessage(String idtitle, String idmsg, String iOK, String iCancel) {
    }
}
