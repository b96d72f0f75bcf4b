/*
 * Shows the user's team: a TeamComponent header with the team totals and a sort button, above a
 * pull-to-refresh, paged list of members still in the team. Every load asks TeamPresenter for the
 * totals and for the first page of members at the current sort. The presenter answers through the
 * TeamContract.View callbacks, and only completeMyteamAmount and completeGetTeams act on them
 * here. The totals are cached in mTemamountEntity so the header can be redrawn whenever the member
 * list changes, whichever reply arrives first. Picking a sort in SelectDialogFragment stores its
 * key in mSort and reloads from page one.
 */
package com.pritefen.ui.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.pritefen.ui.team.adapter.TeamsAdapter;
import com.pritefen.view.LoadingView;
import com.pritefen.view.SelectDialogFragment;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的团队（旧版）：头部为团队总额（TeamComponent），下方为在团队中的队员，可按团队件数、个人件数或注册时间排序
 */
public class TeamActivity extends BaseActivity implements TeamContract.View, SelectDialogFragment.SelectDialogListener {

    /**
     * Members still in the team; TeamsAdapter shows their join date for this mode.
     */
    private static final String MODE = "ing";
    private LoadingView mLoadingView;
    private PullToRefreshPagingListView mPullToRefreshPagingListView;
    private TeamComponent mTeamComponent;
    private TeamsAdapter mAdapter;
    private TeamContract.Presenter mPresenter;
    private RespMyTemamountEntity.TemamountEntity mTemamountEntity;
    /**
     * Sort key sent with every page request: one of the dialog keys 1, 2 or 3 (team count, own
     * count, join time). It starts at 1.
     */
    private int mSort = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and views are bound ahead of super.onCreate; initData, which this class never
        // calls itself, relies on them.
        setContentView(R.layout.activity_rights_list);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        mPullToRefreshPagingListView = (PullToRefreshPagingListView) findViewById(R.id.rights_list_view);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.rights_entry_team);
        mPresenter = new TeamPresenter(this);
        PagingListView listView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        mTeamComponent = new TeamComponent(this);
        // The third argument is the sort button's click handler. It offers the three sort keys,
        // and the choice comes back to onDialogSelectClick because this activity is the listener;
        // "sort" is both the dialog tag and the fragment tag.
        mTeamComponent.initData(this, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> sorts = new HashMap<>();
                sorts.put("1", getString(R.string.team_sort_team));
                sorts.put("2", getString(R.string.team_sort_self));
                sorts.put("3", getString(R.string.team_sort_time));
                SelectDialogFragment.newInstance(getString(R.string.team_sort_title), sorts, "sort", TeamActivity.this)
                        .show(getSupportFragmentManager(), "sort");
            }
        });
        // The header goes in before setAdapter, which older Android ListView versions require.
        listView.addHeaderView(mTeamComponent);
        // The adapter starts with no rows; rows arrive only through completeGetTeams.
        mAdapter = new TeamsAdapter(this, null);
        mAdapter.setMode(MODE);
        listView.setAdapter(mAdapter);
        listView.setDivider(null);
        // Pull-to-refresh repeats the full load: totals and the first page.
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load();
            }
        });
        listView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // false appends the next page at the current sort. No page number is passed from
                // here.
                mPresenter.getTeams(false, mSort, "0", MODE);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry button of the error prompt: shows the spinner again and repeats the full
                // load.
                mLoadingView.prepareLoading().show();
                load();
            }
        });
        mLoadingView.prepareLoading().show();
        load();
    }

    /**
     * Both requests go out together and may complete in either order; completeGetTeams reapplies
     * the cached totals to cover that.
     */
    private void load() {
        mPresenter.getMyteamAmount();
        mPresenter.getTeams(true, mSort, "0", MODE);
    }

    @Override
    public void onDialogSelectClick(CharSequence tag, CharSequence key, String value) {
        // With the sorts map built in initData, choosing the own-count entry gives key "2" and
        // mSort 2. The label goes onto the header's sort button and the list restarts from page
        // one.
        mSort = Integer.parseInt(key.toString());
        mTeamComponent.mMultipleText.setText(value);
        load();
    }

    @Override
    public void completeGetTeams(boolean refresh, boolean hasmore, RespTeamsEntity teams) {
        // Every reply, even a failed one, ends the first-load spinner and the pull animation.
        // hasmore decides whether reaching the list end asks for another page.
        mLoadingView.hide();
        mPullToRefreshPagingListView.onRefreshComplete();
        mPullToRefreshPagingListView.getRefreshableView().setHasMore(hasmore);
        if (teams != null) {
            // A refresh replaces the rows and a paging reply appends them. A failed refresh (null)
            // empties the list, while a failed page keeps the rows already shown.
            if (refresh) {
                mAdapter.update(teams.data.data);
            } else {
                mAdapter.addAll(teams.data.data);
            }
        } else if (refresh) {
            mAdapter.update(null);
        }
        // The empty state follows the adapter's count, so it reflects every page loaded so far,
        // not just this reply.
        mTeamComponent.handeEmpty(mAdapter.getCount() == 0);
        // handeEmpty(false) shows the date and recommender rows; refreshData hides them again when
        // they are empty.
        mTeamComponent.refreshData(mTemamountEntity);
    }

    @Override
    public void completeMyteamAmount(RespMyTemamountEntity.TemamountEntity temamountEntity) {
        // Kept for completeGetTeams, which redraws the header after every list change. It is null
        // until the first totals reply.
        mTemamountEntity = temamountEntity;
        mTeamComponent.refreshData(temamountEntity);
    }

    @Override
    public void completeTeamDetails(boolean refresh, boolean hasmore, RespTeamDetailsEntity.TeamDetailsEntity teamDetails) {
    }

    @Override
    public void completeTeamUser(RespTeamUserInfoEntity.TeamUserEntity teamUser) {
    }

    @Override
    public void completeTeamBillMonth(boolean refresh, boolean hasmore, RespRecommendMonthiEntity.RecommendMonthiEntity teamBillMonth) {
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
        // Swaps the list for the error prompt, whose action button runs the retry listener set in
        // initData.
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void alertMessage(String idtitle, String idmsg, String iOK, String iCancel) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detach();
    }

    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TeamActivity.class));
    }
}
