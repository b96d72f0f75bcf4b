/*
 * Shows the invite rule and the accumulated reward in a header above a paged list of invited
 * members, with a bottom button that opens InviteVipShareActivity. The first load, pull and retry
 * all go through load(), which asks PresenterTeamVip for the header info and for the first record
 * page. The two answers arrive separately, through completeInvitedListInfo and
 * completeInvitedRecord. mRefresh marks whether a record answer replaces or extends the list and
 * blocks paging while a refresh is pending. A page shorter than PAGE_SIZE ends paging. The team
 * and VIP callbacks are unused here.
 */
package com.pritefen.ui.rights;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespInvitedMemberInfoEntity;
import com.pritefen.protocol.entity.resp.RespInvitedRecordEntity;
import com.pritefen.protocol.entity.resp.RespMyTeamInfoEntity;
import com.pritefen.protocol.entity.resp.RespMyVipEntity;
import com.pritefen.ui.rights.adapter.MemberViewHolder;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * 邀请好友成为超级会员：邀请规则与累计奖励，已邀请的会员（每页5条），底部去分享邀请
 */
public class InviteToSuperVipActivity extends BaseActivity implements MyTeamContract.View {

    /**
     * Page size of getInvitedRecord (ReqInvitedSuperVipEntity); a shorter page is the last one.
     */
    private static final int PAGE_SIZE = 5;
    private LoadingView mLoadingView;
    private PullToRefreshPagingListView mPullToRefreshPagingListView;
    private PagingListView mPagingListView;
    /**
     * The shared header's status text view is used here for the rule text.
     */
    private TextView mRuleView;
    private TextView mTotalView;
    private MyTeamContract.Presenter mPresenter;
    private AbstractAdapter<RespInvitedRecordEntity.FanInfo> mAdapter;
    /**
     * Whether the record page on its way replaces the list (refresh) or is added to it.
     */
    private boolean mRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rights_list);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        mPullToRefreshPagingListView = (PullToRefreshPagingListView) findViewById(R.id.rights_list_view);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.rights_entry_invite_vip);
        // Built with this activity as its view; the load methods and the complete callbacks go
        // through it.
        mPresenter = new PresenterTeamVip(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        // Reuses the internship status header layout, attached with addHeaderView so it scrolls
        // with the rows.
        View header = LayoutInflater.from(this).inflate(R.layout.view_intership_status_header, mPagingListView, false);
        mRuleView = (TextView) header.findViewById(R.id.intership_status_tv);
        mTotalView = (TextView) header.findViewById(R.id.intership_summary_tv);
        mPagingListView.addHeaderView(header);
        mAdapter = new AbstractAdapter<RespInvitedRecordEntity.FanInfo>(this, null) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MemberViewHolder holder = MemberViewHolder.of(inflater, convertView, parent);
                RespInvitedRecordEntity.FanInfo item = getItem(position);
                holder.bind(false, null, item.avatar, item.nickname, false,
                        mContext.getString(R.string.invited_detail_date, item.date),
                        TextUtils.isEmpty(item.rebateText) ? "" : item.rebateText);
                return holder.root;
            }
        };
        mPagingListView.setAdapter(mAdapter);
        mPagingListView.setDivider(null);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load();
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // While a refresh is pending, next-page requests are dropped, so an appended page
                // cannot mix with the answer that is about to replace the list.
                if (mRefresh) {
                    return;
                }
                mPresenter.loadInvitedRecord(false);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.prepareLoading().show();
                load();
            }
        });
        TextView invite = (TextView) findViewById(R.id.rights_list_bottom);
        invite.setText(R.string.invite_super_vip_button);
        // The shared bottom bar is shown only on this screen, as the entry to the share page.
        invite.setVisibility(View.VISIBLE);
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteVipShareActivity.gotoActivity(InviteToSuperVipActivity.this);
            }
        });
        mLoadingView.prepareLoading().show();
        load();
    }

    private void load() {
        // Set before the requests so the next record answer is treated as a refresh.
        mRefresh = true;
        mPresenter.loadInvitedListInfo();
        mPresenter.loadInvitedRecord(true);
    }

    @Override
    public void completeInvitedListInfo(boolean noData, RespInvitedMemberInfoEntity resp) {
        // Without data the header keeps its earlier text.
        if (resp.data == null) {
            return;
        }
        mRuleView.setText(resp.data.rule);
        // The total is shown through String.valueOf, and a null amount shows as empty.
        mTotalView.setText(getString(R.string.invite_super_vip_total, String.valueOf(resp.data.total),
                resp.data.totalAmount == null ? "" : resp.data.totalAmount));
    }

    @Override
    public void completeInvitedRecord(boolean noData, RespInvitedRecordEntity resp) {
        // The loading prompt is hidden on any record answer, even an empty one; there is no empty
        // prompt on this screen.
        mLoadingView.hide();
        mPullToRefreshPagingListView.onRefreshComplete();
        // A refresh answer replaces the rows and clears the flag, which lets paging run again;
        // otherwise the page is appended.
        if (mRefresh) {
            mAdapter.update(resp.data);
            mRefresh = false;
        } else {
            mAdapter.addAll(resp.data);
        }
        // A full page of 5 allows another request; 3 rows or null data end paging.
        mPagingListView.setHasMore(resp.data != null && resp.data.size() >= PAGE_SIZE);
    }

    @Override
    public void completeMyTeamInfo(boolean noData, RespMyTeamInfoEntity resp) {
    }

    @Override
    public void completeMyVipInfo(boolean noData, RespMyVipEntity resp) {
    }

    @Override
    public void setPresenter(MyTeamContract.Presenter presenter) {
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
        mPullToRefreshPagingListView.onRefreshComplete();
        // The error prompt covers the list only when no rows are shown; otherwise only the spinner
        // stops.
        if (mAdapter.getCount() == 0) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void alertMessage(String idtitle, String idmsg, String iOK, String iCancel) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detach();
    }
}
