/*
 * Shows one message type's detail list, chosen by the id and type given to newInstance, in a
 * pull-to-refresh paging list. When the view is created, the fragment binds its views, builds the
 * adapter and asks the presenter for the first page. Pulling to refresh asks for the next page
 * instead. The presenter is injected through setPresenter before the view exists and answers
 * through completeMessageListsDetails or showErrorView. The fragment then switches the LoadingView
 * between its loading, empty and error prompts, depending on whether the adapter already holds
 * rows.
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
import com.pritefen.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.message.adapter.MessageDetailsAdapter;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsFragment extends BaseFragment implements MessageContract.View {
    private MessageContract.Presenter mPresenter;
    /**
     * Package-private, as is mLoadingView, so that MessageDetailsFragment_ViewBinding can assign
     * both; both are null after onDestroyView unbinds.
     */
    PullToRefreshPagingListView mPullToRefresh;
    LoadingView mLoadingView;
    private PagingListView mPagingListView;
    private MessageDetailsAdapter mMessageAdapter;
    private LayoutInflater mInflater;
    /**
     * Read from the arguments in onCreate and sent with every load request, together with mType.
     */
    private String mId;
    private String mType;
    private Unbinder bind;

    /**
     * The only path that sets the arguments onCreate reads; with the plain constructor
     * getArguments() returns null and onCreate throws.
     */
    public static MessageDetailsFragment newInstance(String id, String type) {
        MessageDetailsFragment using = new MessageDetailsFragment();
        Bundle param = new Bundle();
        param.putString("id", id);
        param.putString("type", type);
        using.setArguments(param);
        return using;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getArguments().getString("id");
        mType = getArguments().getString("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_message_details_layout, container, false);
        mInflater = inflater;
        bind = ButterKnife.bind(this, content);
        // initData needs the fields bound just above and a presenter already set, because it
        // issues the first load.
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
                // The action button also appears with other prompts; only a click while it shows
                // the refresh label reloads the first page.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(false);
                }
            }
        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh,getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // Pull-to-refresh fetches the next page (isNext true), which
                // completeMessageListsDetails puts in front of the current rows.
                load(true);
            }
        });
        mPagingListView.setSelector(R.color.transparent);
        // Bottom paging stays off, so later pages arrive only by pulling to refresh.
        mPagingListView.setHasMore(false);
        mMessageAdapter = new MessageDetailsAdapter(getActivity(), null);
        // The adapter gets the same id and type that the requests use.
        mMessageAdapter.initData(mId,mType);
        setOnScroControlImageLoader(mPagingListView);
        mPagingListView.setAdapter(mMessageAdapter);
        mLoadingView.prepareLoading().show();
        // false makes the presenter reset its details page counter to 1.
        load(false);
    }

    /**
     * In the three-argument presenter call, false restarts at page 1 and true advances one page.
     */
    public void load(boolean isNext) {
        mPresenter.loadMessageLists(isNext,mType,mId);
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
        // Network callbacks can arrive after the fragment is removed, so the UI is only touched
        // while it is added.
        if(isAdded()) {
            getLoadingDialog().hide();
            mLoadingView.hide();
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void detach() {

    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        if(isAdded()) {
            mPullToRefresh.onRefreshComplete();
            // The error prompt replaces the list only when nothing is shown yet; with rows on
            // screen, only the refresh spinner stops.
            if (mMessageAdapter == null || mMessageAdapter.getCount() <= 0) {
                if (mLoadingView != null) {
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mPullToRefresh and mLoadingView are null.
        bind.unbind();
    }


    /**
     * This screen only calls the three-argument loadMessageLists, so this callback and the other
     * unrelated result callbacks are left empty.
     */
    @Override
    public void completeMessageLists(boolean isNext, boolean more, RespMessageListsEntity.RespMessage data) {

    }

    @Override
    public void alertMessage(String title, String message, String okText, String cancelText) {

    }



    @Override
    public void completeSellerStory(boolean isNext, boolean more, RespSellerStoryEntity.ResSellerStory data) {

    }

    @Override
    public void completeMessageListsDetails(boolean isNext, boolean more, RespMessageTypelistsEntity.ResMessageTypelists data) {
        if (isAdded()) {
            if (data != null) {
                // First page: its rows go into the adapter, or the empty prompt shows when the
                // page has none.
                if (!isNext) {
                    if(data.data==null || data.data.size()==0){
                        mLoadingView.prepareEmptyPrompt().show();
                    }else {
                        mMessageAdapter.update(data.data);
                        // Selecting position getCount() moves the list to its end.
                        mPagingListView.setSelection(mMessageAdapter.getCount());
                        mLoadingView.hide();
                    }
                } else {
                    // Next page: the new rows go in front of the existing ones; coming from
                    // MessagePresenter, data.data here is non-null and non-empty.
                    mLoadingView.hide();
                    int firstPosition = -1;
                    List<RespMessageTypelistsEntity.MessageTypelists> alldata = new ArrayList<>();
                    alldata.addAll(data.data);
                    if (mMessageAdapter.getData() != null) {
                        // Worked example: 20 rows are shown and 10 arrive, which gives a 30-row
                        // list with the selection at index 20.
                        firstPosition = mMessageAdapter.getCount();
                        alldata.addAll(mMessageAdapter.getData());
                    }
                    mMessageAdapter.clear();
                    mMessageAdapter.update(alldata);
                    if (firstPosition != -1) {
                        mPagingListView.setSelection(firstPosition);
                    }
                }
            }else{
                // A null result (an empty or unusable page) shows the empty prompt only when no
                // rows are displayed yet.
                if (mMessageAdapter == null || mMessageAdapter.getCount() == 0) {
                    mLoadingView.hide();
                    mLoadingView.prepareEmptyPrompt().show();
                }
            }
            // Stops the refresh spinner on every path while the fragment is added, including the
            // null case.
            mPullToRefresh.onRefreshComplete();
        }
    }
}
