/*
 * Shows the seller stories for one id as a pull-to-refresh paged list. initData wires pull-down to
 * load(true) and scroll-to-end to load(false). load passes that flag and mId to the presenter that
 * setPresenter supplied, and the presenter answers in completeSellerStory, which fills
 * ProductMaterialAdapter and records whether more pages exist. The LoadingView covers the list
 * until the first rows arrive, and turns into an empty or error prompt when nothing can be shown.
 * create posts a groupon request directly through RequestHandler and hands the result back to the
 * adapter.
 */
package com.pritefen.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.product.adapter.ProductMaterialAdapter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * 消息里的产地故事详情: the stories of one id (newInstance), paged through
 * MessageContract.Presenter.loadSellerStory and shown by ProductMaterialAdapter, which calls
 * back create and the save dialogs.
 */
public class MessageSourceFragment extends BaseFragment implements MessageContract.View {
    /**
     * Null until setPresenter runs, and load does nothing while it is null, so the presenter must
     * be attached before onCreateView for the first page to be requested.
     */
    private MessageContract.Presenter mPresenter;
    private PullToRefreshPagingListView mPullToRefresh;
    private LoadingView mLoadingView;
    private PagingListView mPagingListView;
    private ProductMaterialAdapter mMessageAdapter;
    /**
     * Story id taken from newInstance's arguments and sent with every loadSellerStory call.
     */
    private String mId;

    public static MessageSourceFragment newInstance(String id, String type) {
        MessageSourceFragment fragment = new MessageSourceFragment();
        Bundle param = new Bundle();
        param.putString("id", id);
        param.putString("type", type);
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getArguments().getString("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_message_source_layout, container, false);
        mPullToRefresh = (PullToRefreshPagingListView) content.findViewById(R.id.pullToRefresh);
        mLoadingView = (LoadingView) content.findViewById(R.id.loading_view);
        // Runs here rather than in onCreate because it needs the views just looked up; each new
        // view gets its own adapter and listeners.
        initData();
        return content;
    }

    @Override
    public void initData() {
        super.initData();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        // loadSellerStory(true) starts again at page 1, false asks for the next page.
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });
        mPagingListView.setSelector(R.color.transparent);
        // No paging is offered before the first response; completeSellerStory then sets this from
        // the server's more flag.
        mPagingListView.setHasMore(false);
        mPagingListView.setDivider(null);
        mMessageAdapter = new ProductMaterialAdapter(getActivity(), null);
        mMessageAdapter.setFragment(this, mPagingListView);
        setOnScroControlImageLoader(mPagingListView);
        mPagingListView.setAdapter(mMessageAdapter);
        // The full-screen loading cover stays until rows arrive, hideLoadingView runs, or it is
        // switched to an empty or error prompt.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    public void load(boolean isFirstPage) {
        if (mPresenter != null) {
            mPresenter.loadSellerStory(isFirstPage, mId);
        }
    }

    /**
     * Opens a group for the story's merchandise; the adapter then shares (isShare) or saves the
     * story with the new group.
     */
    public void create(String grouponruleid, final String merchandiseid, final boolean isShare) {
        getLoadingDialog().show();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(grouponruleid, merchandiseid), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity entity, ResponseStatus status) {
                getLoadingDialog().hide();
                // Success needs a succeeded status, code equal to Constants.COMPLETE and non-null
                // data. Anything else, including a failed request, shows the failure toast. The
                // dialog is hidden first in both cases.
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE && entity.data != null) {
                    // The new grouponid and copyurl go back to the adapter, together with the
                    // merchandise and isShare it was asked with.
                    mMessageAdapter.create(entity.data.grouponid, merchandiseid, isShare, entity.data.copyurl);
                    BusinessUtils.createSucceedToast();
                } else {
                    BusinessUtils.createFailToast();
                }
            }
        }, this);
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
        // A response can arrive after the fragment has left its activity; isAdded skips the view
        // work then.
        if (isAdded()) {
            getLoadingDialog().hide();
            mLoadingView.hide();
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        // The refresh spinner is stopped in every case. The error prompt replaces the list only
        // when no rows are shown, so a failed next-page load keeps the rows already loaded.
        mPullToRefresh.onRefreshComplete();
        if (isAdded() && mLoadingView != null && (mMessageAdapter == null || mMessageAdapter.getCount() == 0)) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void alertMessage(String title, String msg, String ok, String cancel) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the adapter built for this view in initData; a recreated view builds a new
        // one.
        mMessageAdapter.unsubscribe();
    }

    @Override
    public void completeMessageLists(boolean isNext, boolean more, RespMessageListsEntity.RespMessage data) {

    }

    @Override
    public void completeMessageListsDetails(boolean isNext, boolean more, RespMessageTypelistsEntity.ResMessageTypelists data) {

    }

    @Override
    public void completeSellerStory(boolean isNext, boolean more, RespSellerStoryEntity.ResSellerStory data) {
        if (isAdded()) {
            if (data != null && data.data != null) {
                mLoadingView.hide();
                // isNext carries the flag that load passed, true for page 1. A reload therefore
                // replaces the rows through update, and a following page is appended through
                // addAll.
                if (isNext) {
                    mMessageAdapter.update(data.data);
                } else {
                    mMessageAdapter.addAll(data.data);
                }
            } else if (mMessageAdapter.getCount() == 0) {
                mLoadingView.prepareEmptyPrompt().show();
            }
            // Runs for every response while the fragment is added, so paging and the spinner
            // settle even when the page was empty.
            mPagingListView.setHasMore(more);
            mPullToRefresh.onRefreshComplete();
        }
    }
}
