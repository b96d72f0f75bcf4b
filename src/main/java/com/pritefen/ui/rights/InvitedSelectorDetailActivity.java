/*
 * Lists, page by page, the users developed by one internship selector, with pull-to-refresh.
 * gotoActivity passes the selector's salerInternId and RecordListBean. The id goes with every
 * loadInvitedMemberDetails call, and the bean only gives the nickname for the title. The first
 * load, pull and retry pass true; the list's load-more request passes false.
 * completeInternshipMemberDetails replaces or appends rows and switches between the empty prompt
 * and the list. onDestroy detaches the presenter.
 */
package com.pritefen.ui.rights;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespInternShipUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespSelectRecordEntity;
import com.pritefen.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.protocol.entity.resp.RespSelectorIntershipDetailsEntity;
import com.pritefen.ui.rights.adapter.MemberViewHolder;
import com.pritefen.ui.rights.presenter.IntershipSelectorContract;
import com.pritefen.ui.rights.presenter.IntershipSelectorPresenter;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * 招募成员详情：一位实习甄选师已发展的用户，分页加载
 */
public class InvitedSelectorDetailActivity extends BaseActivity implements IntershipSelectorContract.View {

    private LoadingView mLoadingView;
    private PullToRefreshPagingListView mPullToRefreshPagingListView;
    private PagingListView mPagingListView;
    private IntershipSelectorContract.Presenter mPresenter;
    /**
     * Passed unchanged to every presenter call; null when the extra is missing.
     */
    private String mInternId;
    /**
     * Read only for the nickname in the title.
     */
    private RespSelectorInternshipRecordEntity.RecordListBean mEntity;
    private AbstractAdapter<RespSelectorIntershipDetailsEntity.SelectorIntershipDetail> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rights_list);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        mPullToRefreshPagingListView = (PullToRefreshPagingListView) findViewById(R.id.rights_list_view);
        mInternId = getIntent().getStringExtra("key_id");
        mEntity = (RespSelectorInternshipRecordEntity.RecordListBean) getIntent().getSerializableExtra("key_entity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing entity or nickname leaves the name slot in the title empty.
        mHeadView.setTitle(getString(R.string.invited_detail_title, mEntity == null || mEntity.nickname == null ? "" : mEntity.nickname));
        mPresenter = new IntershipSelectorPresenter(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        mAdapter = new AbstractAdapter<RespSelectorIntershipDetailsEntity.SelectorIntershipDetail>(this, null) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MemberViewHolder holder = MemberViewHolder.of(inflater, convertView, parent);
                RespSelectorIntershipDetailsEntity.SelectorIntershipDetail item = getItem(position);
                // Rows show avatar, nickname and the date line, with a blank last text.
                holder.bind(false, null, item.avatar, item.nickname, false,
                        mContext.getString(R.string.invited_detail_date, item.date), "");
                return holder.root;
            }
        };
        mPagingListView.setAdapter(mAdapter);
        mPagingListView.setDivider(null);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // Pull reloads from the first page for the same selector.
                mPresenter.loadInvitedMemberDetails(true, mInternId);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // False requests the next page, which is appended below the current rows.
                mPresenter.loadInvitedMemberDetails(false, mInternId);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.prepareLoading().show();
                mPresenter.loadInvitedMemberDetails(true, mInternId);
            }
        });
        mLoadingView.prepareLoading().show();
        mPresenter.loadInvitedMemberDetails(true, mInternId);
    }

    @Override
    public void completeInternshipMemberDetails(boolean isRefresh, boolean hasNext, boolean isLocalEmpty, RespSelectorIntershipDetailsEntity record) {
        mPullToRefreshPagingListView.onRefreshComplete();
        // hasNext from the presenter decides whether the list keeps asking for pages.
        mPagingListView.setHasMore(hasNext);
        // A refresh replaces the rows and a next page is appended: 10 shown plus 7 gives 17.
        if (isRefresh) {
            mAdapter.update(record.data);
        } else {
            mAdapter.addAll(record.data);
        }
        // Checked after merging, so the empty prompt appears only when no rows are left at all.
        if (mAdapter.getCount() == 0) {
            mLoadingView.prepareEmptyPrompt().show();
        } else {
            mLoadingView.hide();
        }
    }

    @Override
    public void completeInternshipRecord(boolean isRefresh, boolean hasNext, boolean isLocalEmpty, RespSelectorInternshipRecordEntity.SelectorInternship record) {
    }

    @Override
    public void completeInternshipRecordList(boolean isRefresh, boolean hasNext, boolean isLocalEmpty, RespSelectRecordEntity record) {
    }

    @Override
    public void completeInternshipUserInfo(boolean isRefresh, RespInternShipUserInfoEntity.InternShipUserInfo record) {
    }

    @Override
    public void setPresenter(IntershipSelectorContract.Presenter presenter) {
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
        // With rows already on screen an error only stops the spinner; the IO-error prompt appears
        // only on an empty list.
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

    /**
     * salerInternId goes under "key_id" and the bean as a Serializable extra under "key_entity",
     * the keys onCreate reads back.
     */
    public static void gotoActivity(Activity activity, String salerInternId, RespSelectorInternshipRecordEntity.RecordListBean entity) {
        Intent intent = new Intent(activity, InvitedSelectorDetailActivity.class);
        intent.putExtra("key_id", salerInternId);
        intent.putExtra("key_entity", entity);
        activity.startActivity(intent);
    }
}
