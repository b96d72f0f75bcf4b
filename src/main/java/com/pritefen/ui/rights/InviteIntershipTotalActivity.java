/*
 * Lists, page by page, the internship selectors the user invited, with pull-to-refresh. The
 * SelectorInternship handed over by gotoActivity under "key_entity" is used only for the title
 * count. Every load goes through IntershipSelectorPresenter.loadInternshipRecordList: true for the
 * first load, pull and retry, false when the list asks for more. completeInternshipRecordList
 * turns each SelectRecord into the RecordListBean that InvitedItemInfoView displays, then replaces
 * or appends rows and switches the loading view between the empty prompt and hidden. onDestroy
 * detaches the presenter.
 */
package com.pritefen.ui.rights;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pritefen.ui.rights.presenter.IntershipSelectorContract;
import com.pritefen.ui.rights.presenter.IntershipSelectorPresenter;
import com.pritefen.ui.rights.view.InvitedItemInfoView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部实习招募记录：分页列出邀请的实习甄选师，点击进入招募详情
 */
public class InviteIntershipTotalActivity extends BaseActivity implements IntershipSelectorContract.View {

    private LoadingView mLoadingView;
    private PullToRefreshPagingListView mPullToRefreshPagingListView;
    private PagingListView mPagingListView;
    private IntershipSelectorContract.Presenter mPresenter;
    /**
     * Summary from the launching screen; null when the extra is missing, and read only for the
     * title.
     */
    private RespSelectorInternshipRecordEntity.SelectorInternship mEntity;
    private AbstractAdapter<RespSelectorInternshipRecordEntity.RecordListBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rights_list);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        mPullToRefreshPagingListView = (PullToRefreshPagingListView) findViewById(R.id.rights_list_view);
        // Read before super.onCreate together with the views, because initData needs it for the
        // title.
        mEntity = (RespSelectorInternshipRecordEntity.SelectorInternship) getIntent().getSerializableExtra("key_entity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // With total "12" the title uses the count string with 12; a null entity or empty total
        // falls back to the plain title.
        mHeadView.setTitle(mEntity != null && !TextUtils.isEmpty(mEntity.total)
                ? getString(R.string.intership_total_title_count, mEntity.total) : getString(R.string.intership_total_title));
        mPresenter = new IntershipSelectorPresenter(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        mAdapter = new AbstractAdapter<RespSelectorInternshipRecordEntity.RecordListBean>(this, null) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are cast back, which holds because every row this adapter returns
                // is an InvitedItemInfoView.
                InvitedItemInfoView view = convertView == null ? new InvitedItemInfoView(mContext) : (InvitedItemInfoView) convertView;
                view.setData(getItem(position));
                return view;
            }
        };
        mPagingListView.setAdapter(mAdapter);
        mPagingListView.setDivider(null);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // A pull reloads from the first page, and the answer replaces the list.
                mPresenter.loadInternshipRecordList(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // False asks for the next page, and its answer is appended to the rows already
                // shown.
                mPresenter.loadInternshipRecordList(false);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.prepareLoading().show();
                mPresenter.loadInternshipRecordList(true);
            }
        });
        mLoadingView.prepareLoading().show();
        mPresenter.loadInternshipRecordList(true);
    }

    @Override
    public void completeInternshipRecordList(boolean isRefresh, boolean hasNext, boolean isLocalEmpty, RespSelectRecordEntity record) {
        mPullToRefreshPagingListView.onRefreshComplete();
        // hasNext from the presenter decides whether the list may ask for more pages.
        mPagingListView.setHasMore(hasNext);
        // Rows are rebuilt for each answer; a null data list yields no rows, so a refresh without
        // data clears the adapter and shows the empty prompt.
        List<RespSelectorInternshipRecordEntity.RecordListBean> rows = new ArrayList<>();
        if (record.data != null) {
            // The list answer carries the same fields as the rows of the record summary.
            for (RespSelectRecordEntity.SelectRecord item : record.data) {
                // Copies the eight fields one by one; a field added to RecordListBean stays unset
                // unless it is copied here too.
                RespSelectorInternshipRecordEntity.RecordListBean row = new RespSelectorInternshipRecordEntity.RecordListBean();
                row.nickname = item.nickname;
                row.avatar = item.avatar;
                row.salerInternId = item.salerInternId;
                row.userId = item.userId;
                row.date = item.date;
                row.internNumber = item.internNumber;
                row.internStatus = item.internStatus;
                row.level = item.level;
                rows.add(row);
            }
        }
        // A refresh replaces the rows and a next page is appended: 10 rows shown plus a page of 10
        // gives 20.
        if (isRefresh) {
            mAdapter.update(rows);
        } else {
            mAdapter.addAll(rows);
        }
        // Checked after merging, so an empty next page with rows already on screen keeps the list
        // visible.
        if (mAdapter.getCount() == 0) {
            mLoadingView.prepareEmptyPrompt().show();
        } else {
            mLoadingView.hide();
        }
    }

    /**
     * Unused callbacks of the shared contract.
     */
    @Override
    public void completeInternshipRecord(boolean isRefresh, boolean hasNext, boolean isLocalEmpty, RespSelectorInternshipRecordEntity.SelectorInternship record) {
    }

    @Override
    public void completeInternshipMemberDetails(boolean isRefresh, boolean hasNext, boolean isLocalEmpty, RespSelectorIntershipDetailsEntity record) {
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
        // The error prompt covers the list only when nothing has been loaded; with rows showing,
        // only the spinner stops.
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
     * The entity goes in as a Serializable extra under "key_entity", the key onCreate reads back;
     * a null entity only costs the count in the title.
     */
    public static void gotoActivity(Activity activity, RespSelectorInternshipRecordEntity.SelectorInternship entity) {
        Intent intent = new Intent(activity, InviteIntershipTotalActivity.class);
        intent.putExtra("key_entity", entity);
        activity.startActivity(intent);
    }
}
