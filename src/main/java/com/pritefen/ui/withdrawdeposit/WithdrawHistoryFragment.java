/*
 * Shows the withdraw history as a pull-to-refresh paging list with a header list of hint strings.
 * onCreateView inflates the layout, binds mPullToRefresh and mLoadingView through ButterKnife and
 * then runs initData. initData hooks pull-to-refresh to load(true) and reaching the end of the
 * list to load(false). Both go to the presenter, whose replies come back through
 * completeWithdrawHistory, showMessage and showErrorView; the other contract callbacks do nothing
 * here. The presenter must be set through setPresenter before the view is created, as initData
 * ends with a load.
 */
package com.pritefen.ui.withdrawdeposit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.protocol.entity.resp.RespWithdrawBindingEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawPostEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawUnBindingEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawUserInfoEntity;
import com.pritefen.ui.withdrawdeposit.adapter.WithdrawHistoryAdapter;
import com.pritefen.ui.withdrawdeposit.adapter.WithdrawStringStyleAdapter;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MyListView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * 提现历史
 */
public class WithdrawHistoryFragment extends BaseFragment implements WithdrawDepositContract.View {

    private WithdrawDepositContract.Presenter mPresenter;

    private WithdrawHistoryAdapter mWithdrawHistoryAdapter;

    private WithdrawStringStyleAdapter mWithdrawStringStyleAdapter;

    private MyListView mListViewHeader;

    private LayoutInflater mInflater;

    /**
     * Not private because WithdrawHistoryFragment_ViewBinding, in the same package, assigns it and
     * mLoadingView.
     */
    PullToRefreshPagingListView mPullToRefresh;//下拉刷新

    LoadingView mLoadingView;

    private PagingListView mPagingListView;

    private Unbinder bind;

    private String mUserId;

    public static WithdrawHistoryFragment newInstance() {
        return new WithdrawHistoryFragment();
    }

    public WithdrawHistoryFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_withdraw_list_layout, container,false);
        mInflater = inflater;
        // Binding must come before initData, which uses mPullToRefresh and mLoadingView at once.
        bind = ButterKnife.bind(this, view);

        initData();
        return view;
    }

    /**
     * 初始化列表
     */
    @Override
    public void initData() {
        super.initData();

        // Stores the current time in seconds, as a string, under WithdrawHistoryTime each time the
        // view is built.
        SharedPreferencesUtils.setParam("WithdrawHistoryTime" , System.currentTimeMillis()/1000+"");

        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reloads from page 1 only when the action text equals the refresh button
                // string.
                if(TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))){
                    load(true);
                }
            }
        });

        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        //加载
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {

            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });

        //下拉时自动加载
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            public void onLoadMoreItems() {
                load(false);
            }
        });

        View listView_header = LayoutInflater.from(getActivity()).inflate(R.layout.withdraw_list_header,null);
        mListViewHeader = (MyListView) listView_header.findViewById(R.id.listview);
        mListViewHeader.setDivider(null);
        mWithdrawStringStyleAdapter = new WithdrawStringStyleAdapter(getActivity() , null);
        mListViewHeader.setAdapter(mWithdrawStringStyleAdapter);
        mPagingListView.addHeaderView(listView_header);

        mPagingListView.setSelector(R.color.transparent);

        // Paging stays off until a reply reports more pages through completeWithdrawHistory.
        mPagingListView.setHasMore(false);

        mWithdrawHistoryAdapter = new WithdrawHistoryAdapter(getActivity(), null);
        setOnScroControlImageLoader(mPagingListView);
        mPagingListView.setAdapter(mWithdrawHistoryAdapter);

        // The full-area loading view shows until the first reply hides it or replaces it with an
        // empty or error prompt.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    /**
     * true reloads from page 1 and false asks for the next page; the paging listener passes false
     * and pull-to-refresh passes true.
     */
    public void load(boolean isHasMore){
        mPresenter.loadWithdrawHistory(isHasMore);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void setPresenter(WithdrawDepositContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Does nothing unless the fragment is added to an activity, since replies can arrive after
        // it is removed.
        if (isAdded()) {
            getLoadingDialog().hide();
            if (mLoadingView != null) {
                mLoadingView.hide();
            }
        }
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void detach() {
        if(mPresenter != null){
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        try {
            // Shows the I/O error prompt in place of the list; any exception is only logged.
            if (this.isAdded() && mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound views, then detach passes on to the presenter, which hands the
        // view to cancalTag.
        bind.unbind();
        detach();
    }

    @Override
    public void completeWithdrawInfo(RespWithdrawUserInfoEntity entity) {

    }

    @Override
    public void completeWithdrawHistory(RespWithdrawHistoryEntity entity , boolean isHasMore , boolean hasMore) {
        if(isAdded()){
            if(entity == null) {
                // With no entity and an empty list, the empty prompt is shown and the method
                // returns, so the paging flag and the pull-to-refresh state are left as they are.
                if (mWithdrawHistoryAdapter == null || mWithdrawHistoryAdapter.getCount() == 0) {
                    mLoadingView.prepareEmptyPrompt(R.drawable.cash_pic_none, R.string.withdraw_empty).show();
                    return;
                }
            }
            // Hints in the header are only replaced by a first-page reply.
            if(isHasMore) {
                if (entity != null && entity.data != null && entity.data.hints != null) {
                    mWithdrawStringStyleAdapter.update(entity.data.hints);
                }
            }
            hideLoadingView();
            List<RespWithdrawHistoryEntity.WithdrawEntity> contacts = entity != null && entity.data != null ? entity.data.withdrawlist : null;
            if (contacts != null && contacts.size() > 0) {
                // A refresh replaces the rows and a next page appends them. Example: with 10 rows
                // shown, a next page of 10 gives 20, then a refresh of 10 gives 10.
                if(isHasMore) {
                    mWithdrawHistoryAdapter.update(contacts);
                }else{
                    mWithdrawHistoryAdapter.addAll(contacts);
                }
            } else {
                // An empty reply only shows the empty prompt if nothing is listed yet; rows
                // already shown stay.
                if (mWithdrawHistoryAdapter == null || mWithdrawHistoryAdapter.getCount() == 0) {
                    mLoadingView.prepareEmptyPrompt(R.drawable.cash_pic_none, R.string.withdraw_empty).show();
                }
            }
            // The presenter computes hasMore from the page count, so this turns further
            // load(false) calls on or off.
            mPagingListView.setHasMore(hasMore);
            mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public void completeWithdrawBinding(RespWithdrawBindingEntity entity) {

    }

    @Override
    public void completeWithdrawUnBinding(RespWithdrawUnBindingEntity entity) {

    }

    @Override
    public void completeWithdrawPost(RespWithdrawPostEntity entity) {

    }

    @Override
    public void alertMessage(String notifyTitle, String notifyContent, String button1, String button2) {

    }

}
