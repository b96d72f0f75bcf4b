/*
 * Shows a user's internship progress: a header with the internship status and a summary of how
 * many users they developed and the amount, above a list of those users. initData builds the
 * header and adapter, then starts the first load through IntershipSelectorPresenter. The first
 * load, pull-to-refresh and the loading view's retry action all call
 * loadInternshipSalerUserInfo(true). The presenter answers through completeInternshipUserInfo,
 * which fills the header and the whole list at once, or through showErrorView. The other contract
 * callbacks are empty here, and onDestroy detaches the presenter.
 */
package com.pritefen.ui.rights;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.pritefen.ui.rights.view.InternShipStatusUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * 成长进度：实习状态、已发展人数与金额，以及已发展的用户
 */
public class IntershipUserStatusActivity extends BaseActivity implements IntershipSelectorContract.View {

    /**
     * Full-screen overlay over the list that switches between the loading, empty and IO-error
     * prompts.
     */
    private LoadingView mLoadingView;
    private PullToRefreshPagingListView mPullToRefreshPagingListView;
    private TextView mStatusView;
    private TextView mSummaryView;
    private IntershipSelectorContract.Presenter mPresenter;
    private AbstractAdapter<RespInternShipUserInfoEntity.InternUser> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and both views are bound before super.onCreate, and initData dereferences
        // both fields, so neither may be left null.
        setContentView(R.layout.activity_rights_list);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        mPullToRefreshPagingListView = (PullToRefreshPagingListView) findViewById(R.id.rights_list_view);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.rights_entry_progress);
        // Built with this activity as its view; every load below and every callback goes through
        // this presenter.
        mPresenter = new IntershipSelectorPresenter(this);
        PagingListView listView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        // Inflated against the list for layout params but not attached, then added with
        // addHeaderView, so it scrolls with the rows and is not one of the adapter's items.
        View header = LayoutInflater.from(this).inflate(R.layout.view_intership_status_header, listView, false);
        mStatusView = (TextView) header.findViewById(R.id.intership_status_tv);
        mSummaryView = (TextView) header.findViewById(R.id.intership_summary_tv);
        listView.addHeaderView(header);
        // Starts with no rows; rows arrive only through update in completeInternshipUserInfo.
        mAdapter = new AbstractAdapter<RespInternShipUserInfoEntity.InternUser>(this, null) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MemberViewHolder holder = MemberViewHolder.of(inflater, convertView, parent);
                RespInternShipUserInfoEntity.InternUser item = getItem(position);
                // Each row shows avatar, nickname and a date line formatted with
                // invited_detail_date; the last text is blank because this list has no per-user
                // amount.
                holder.bind(false, null, item.avatar, item.nickname, false,
                        mContext.getString(R.string.invited_detail_date, item.date), "");
                return holder.root;
            }
        };
        listView.setAdapter(mAdapter);
        // The whole user list comes in one answer, so paging is switched off and no load-more
        // listener is set.
        listView.setHasMore(false);
        listView.setDivider(null);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                mPresenter.loadInternshipSalerUserInfo(true);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry puts the loading prompt back up before reloading, so the error prompt does
                // not linger while the request runs.
                mLoadingView.prepareLoading().show();
                mPresenter.loadInternshipSalerUserInfo(true);
            }
        });
        mLoadingView.prepareLoading().show();
        mPresenter.loadInternshipSalerUserInfo(true);
    }

    @Override
    public void completeInternshipUserInfo(boolean isRefresh, RespInternShipUserInfoEntity.InternShipUserInfo record) {
        // Stops the pull spinner first, whether or not data came back.
        mPullToRefreshPagingListView.onRefreshComplete();
        // A null record covers the screen with the empty prompt and leaves any earlier header text
        // and rows untouched underneath.
        if (record == null) {
            mLoadingView.prepareEmptyPrompt().show();
            return;
        }
        mLoadingView.hide();
        InternShipStatusUtils.setInternShipStatus(mStatusView, record.internStatus);
        // Missing values show as "0": totalNumber null and totalAmount "36.5" fill the summary
        // with 0 and 36.5.
        mSummaryView.setText(getString(R.string.intership_summary,
                record.totalNumber == null ? "0" : record.totalNumber, record.totalAmount == null ? "0" : record.totalAmount));
        // update replaces all rows, since each answer carries the complete list.
        mAdapter.update(record.internUserList);
    }

    /**
     * Callbacks for the other internship screens share this contract and have nothing to do here.
     */
    @Override
    public void completeInternshipRecord(boolean isRefresh, boolean hasNext, boolean isLocalEmpty, RespSelectorInternshipRecordEntity.SelectorInternship record) {
    }

    @Override
    public void completeInternshipMemberDetails(boolean isRefresh, boolean hasNext, boolean isLocalEmpty, RespSelectorIntershipDetailsEntity record) {
    }

    @Override
    public void completeInternshipRecordList(boolean isRefresh, boolean hasNext, boolean isLocalEmpty, RespSelectRecordEntity record) {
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
        // Uses the base class's loading dialog, separate from mLoadingView.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {
        // Any error stops the spinner and shows the IO-error prompt, even when rows from an
        // earlier load are on screen.
        mPullToRefreshPagingListView.onRefreshComplete();
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void alertMessage(String idtitle, String idmsg, String iOK, String iCancel) {
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter once the activity is destroyed, so later answers are not
        // delivered to it through this view.
        super.onDestroy();
        detach();
    }
}
