/*
 * Invite screen: an InviteView header sits above a pull-to-refresh list of invited people, and
 * both are fed by InvitePresenter. initData builds the list, shows the loading view and starts the
 * first load. Pull-to-refresh and the loading view's retry action repeat the same request.
 * completeInvites ends the refresh, then shows either the empty prompt or the header and rows from
 * one answer. showErrorView shows the I/O error prompt instead. onDestroy detaches the presenter.
 */
package com.pritefen.ui.invite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespInviteListEntity;
import com.pritefen.ui.invite.adapter.InviteAdapter;
import com.pritefen.view.InviteView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * 邀请会员：邀请头图、奖励与分享方式（InviteView），下方为已邀请的好友
 */
public class InviteActivity extends BaseActivity implements InviteContract.View {

    private LoadingView mLoadingView;
    private PullToRefreshPagingListView mPullToRefreshPagingListView;
    private InviteView mInviteView;
    private InviteAdapter mAdapter;
    private InviteContract.Presenter mPresenter;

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
        mHeadView.setTitle(R.string.invite_title);
        // The presenter's constructor already calls setPresenter with itself, so mPresenter holds
        // the same object either way.
        mPresenter = new InvitePresenter(this);
        PagingListView listView = mPullToRefreshPagingListView.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        mInviteView = new InviteView(this);
        listView.addHeaderView(mInviteView);
        // The adapter starts with no rows; completeInvites supplies them through update.
        mAdapter = new InviteAdapter(this, null);
        listView.setAdapter(mAdapter);
        // Paging is off until an answer arrives; completeInvites then sets it from isPageMore,
        // which InvitePresenter always passes as false.
        listView.setHasMore(false);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // Every load, first or refresh, sends the same request with isLoadMore false.
                mPresenter.loadInvites(false);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.prepareLoading().show();
                mPresenter.loadInvites(false);
            }
        });
        mLoadingView.prepareLoading().show();
        mPresenter.loadInvites(false);
    }

    @Override
    public void completeInvites(boolean isLoadMore, boolean isPageMore, RespInviteListEntity mEntity) {
        mPullToRefreshPagingListView.onRefreshComplete();
        // The refresh end and paging state are applied before the null check, so an empty answer
        // also stops the spinner.
        mPullToRefreshPagingListView.getRefreshableView().setHasMore(isPageMore);
        // Only a null data object shows the empty prompt; data with an empty itemList still fills
        // the header and gives an empty list.
        if (mEntity.data == null) {
            mLoadingView.prepareEmptyPrompt().show();
            return;
        }
        mLoadingView.hide();
        mInviteView.initEntity(mEntity.data);
        mAdapter.update(mEntity.data.itemList);
    }

    @Override
    public void setPresenter(InviteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {
        // Guards the case where no presenter was created before the screen is destroyed.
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
        // Also ends pull-to-refresh, so a failed refresh does not leave the spinner running.
        mPullToRefreshPagingListView.onRefreshComplete();
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void alertMessage(String idtitle, String idmsg, String iOK, String iCancel) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter passes this view, the tag every load was sent with, to
        // RequestHandler.cancalTag.
        detach();
    }

    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, InviteActivity.class));
    }
}
