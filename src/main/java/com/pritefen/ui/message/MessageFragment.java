/*
 * Shows the message list in a pull-to-refresh paging list backed by MessageAdapter. Here isNext
 * true means reload from the first page: the initial load, pull-to-refresh and the prompt's
 * refresh button all pass true. Reaching the list bottom passes false to fetch the next page.
 * completeMessageLists replaces the adapter content on a reload and appends on a next page,
 * handing each page to MessageCountEngine first. Destroying the view unbinds the views and
 * detaches the presenter, which cancels its requests.
 */
package com.pritefen.ui.message;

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
import com.pritefen.engine.MessageCountEngine;
import com.pritefen.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.message.adapter.MessageAdapter;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class MessageFragment extends BaseFragment implements MessageContract.View {
    private MessageContract.Presenter mPresenter;
    /**
     * Package-private so that MessageFragment_ViewBinding can set and clear it, together with
     * mLoadingView.
     */
    PullToRefreshPagingListView mPullToRefresh;
    LoadingView mLoadingView;
    private PagingListView mPagingListView;
    private MessageAdapter mMessageAdapter;
    private LayoutInflater mInflater;
    private String mUserId;
    private Unbinder bind;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_message_layout, container, false);
        mInflater = inflater;
        bind = ButterKnife.bind(this, content);
        initData();
        return content;
    }

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a click while the action shows the refresh label reloads from the first
                // page.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh,getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });
        // Reaching the end of the list loads the following page, which is isNext false in this
        // presenter call.
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });
        mPagingListView.setSelector(R.color.transparent);
        // Paging starts off; completeMessageLists sets it from the presenter's more flag after
        // each result.
        mPagingListView.setHasMore(false);
        mMessageAdapter = new MessageAdapter(getActivity(), null);
        setOnScroControlImageLoader(mPagingListView);
        mPagingListView.setAdapter(mMessageAdapter);
        mLoadingView.prepareLoading().show();
        // true makes the presenter reset its message page counter to 1.
        load(true);
    }

    /**
     * Calls the one-argument presenter method, in which true resets to page 1 and false advances
     * one page.
     */
    public void load(boolean isNext) {
        mPresenter.loadMessageLists(isNext);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Late network callbacks may arrive after removal, so the dialog and prompt are touched
        // only while the fragment is added.
        if(isAdded()){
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
        // Cancels the requests the presenter issued with this view; onDestroyView also calls this.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        // Any exception from showing the prompt is logged instead of reaching the caller.
        try {
            if (isAdded() && mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        // Runs after unbinding, so the presenter's pending requests are cancelled once the view is
        // gone.
        detach();
    }


    @Override
    public void completeMessageLists(boolean isNext, boolean more, RespMessageListsEntity.RespMessage data) {
        if(isAdded()) {
            mLoadingView.hide();
            if (data != null) {
                // isNext true is a reload: an empty page shows the empty prompt, otherwise the
                // rows replace the adapter content.
                if (isNext) {
                    if (data.data == null || data.data.size() <= 0) {
                        mLoadingView.prepareEmptyPrompt(R.drawable.weixin_empty, R.string.binding_empty).show();
                    } else {
                        MessageCountEngine.getInstante().setMessageStatus(data.data);
                        mMessageAdapter.update(data.data);
                    }
                } else {
                    // A next page is appended; coming from MessagePresenter, data.data here holds
                    // at least one row.
                    mLoadingView.hide();
                    MessageCountEngine.getInstante().setMessageStatus(data.data);
                    mMessageAdapter.addAll(data.data);
                }
            } else {
                // A null result (an empty or unusable page) shows the empty prompt only when no
                // rows are displayed.
                if (mMessageAdapter == null || mMessageAdapter.getCount() == 0) {
                    mLoadingView.prepareEmptyPrompt(R.drawable.weixin_empty, R.string.binding_empty).show();
                }
            }
            // MessagePresenter's one-argument load always passes false for more, so every result
            // from it switches paging off.
            mPagingListView.setHasMore(more);
            mPullToRefresh.onRefreshComplete();
        }
    }

    /**
     * Left empty: this screen uses only the one-argument load and its completeMessageLists result.
     */
    @Override
    public void completeMessageListsDetails(boolean isNext, boolean more, RespMessageTypelistsEntity.ResMessageTypelists data) {

    }

    @Override
    public void alertMessage(String title, String message, String okText, String cancelText) {

    }

    @Override
    public void completeSellerStory(boolean isNext, boolean more, RespSellerStoryEntity.ResSellerStory data) {

    }
}
