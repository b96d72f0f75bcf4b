/*
 * Shows one user's goods as a paged list inside a scrollable host page. onCreate takes the user id
 * from the arguments; onCreateView builds the list, wires the end-of-list listener and the retry
 * button, creates a SeekPresenter, and may start the first load, as may a later
 * setUserVisibleHint, whenever the inherited checkLoad allows it. Each load goes through the
 * presenter, which answers in completeMerchandise: a refresh starts a fresh adapter, a further
 * page is appended, mHasMore decides whether more scroll loads are sent, and the parent fragment
 * is told through refreshComplete. The other presenter result callbacks are left empty.
 */
package com.pritefen.ui.seek;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritefen.BaseSrollabFragment;
import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.seek.adapter.SeekProductTabAdapter;
import com.pritefen.view.LoadingView;
import com.pritefen.view.scrollableLayout.recyclerloadmore.EndlessRecyclerOnScrollListener;

/**
 * Tab of a user's page that lists the goods of the user id given to newInstance, page by page as
 * the list nears its end. The owning SeekUserInfoFragment hears when a refresh is done.
 */
public class SeekTabProductFragment extends BaseSrollabFragment implements SeekContract.View {

    private RecyclerView mRecyclerView;
    private LoadingView mLoadingView;
    private SeekProductTabAdapter mAdapter;
    private SeekContract.Presenter mSeekPresenter;
    /**
     * Set through setBaseFragment; while null, finished refreshes are reported to no one.
     */
    private SeekUserInfoFragment mSeekUserInfoFragment;
    /**
     * Read from the "id" argument in onCreate and sent with every load.
     */
    private String mUserId;
    /**
     * False until the first response, so scroll-triggered loads are dropped before any page
     * arrives; afterwards it holds each response's hasMore flag.
     */
    private boolean mHasMore;

    /**
     * The id travels in the arguments under the key "id", which onCreate reads back, so the
     * fragment must be created here rather than with a bare constructor.
     */
    public static SeekTabProductFragment newInstance(String userId) {
        SeekTabProductFragment fragment = new SeekTabProductFragment();
        Bundle args = new Bundle();
        args.putString("id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setBaseFragment(SeekUserInfoFragment fragment) {
        mSeekUserInfoFragment = fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserId = getArguments().getString("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seek_tab_product_layout, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mLoadingView = (LoadingView) view.findViewById(R.id.loading_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(2) {
            @Override
            public void onLoadMore(View centerView) {
                super.onLoadMore(centerView);
                // Page requests go through load(false), which drops them while no further page is
                // known to exist.
                load(false);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the refresh action restarts loading; clicks while the view shows any other
                // action text do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        // The presenter is not stored here: mSeekPresenter is filled only by setPresenter, and
        // load returns early until it is.
        new SeekPresenter(this, null);
        // isInit is set before checkLoad so that checkLoad can count the view as built, both here
        // and in later setUserVisibleHint calls.
        isInit = true;
        if (checkLoad()) {
            load(true);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The new visibility is recorded before checkLoad so it sees the current value.
        isVisible = isVisibleToUser;
        if (checkLoad()) {
            load(true);
        }
    }

    /**
     * A refresh always goes ahead once a presenter exists; a next-page request goes ahead only
     * when the last response said more remain. For example, after a response with hasMore false,
     * reaching the end of the list calls load(false) and nothing is sent.
     */
    private void load(boolean refresh) {
        if (mSeekPresenter == null || (!refresh && !mHasMore)) {
            return;
        }
        isLoad = true;
        // The full-area loading view is shown only when no rows are on screen, so paging keeps the
        // current rows visible.
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            mLoadingView.prepareLoading().show();
        }
        mSeekPresenter.loadMerchandise(refresh, mUserId);
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public void pullToRefresh() {
        load(true);
    }

    @Override
    public void refreshComplete() {
        if (mSeekUserInfoFragment != null) {
            mSeekUserInfoFragment.refreshComplete();
        }
    }

    @Override
    public void completeMerchandise(boolean refresh, boolean hasMore, RespSellerMerchandiseEntity.SellerMerchandiseEntity entity) {
        // The response can arrive after the fragment has left its activity; views are touched only
        // while it is added.
        if (isAdded()) {
            mLoadingView.hide();
            mHasMore = hasMore;
            if (entity != null) {
                // The adapter only grows, so a refresh starts a new one.
                if (refresh || mAdapter == null) {
                    mAdapter = new SeekProductTabAdapter(getActivity());
                    mRecyclerView.setAdapter(mAdapter);
                }
                // Appends this page. Example: a refresh returning 10 goods gives a fresh adapter
                // with 10 rows; the next page of 10 brings it to 20.
                mAdapter.addAll(entity.data);
            }
            // Covers both an empty result and a null entity before any adapter exists.
            if (mAdapter == null || mAdapter.getItemCount() == 0) {
                mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.seek_product_empty).show();
            }
        }
        // Outside the isAdded check, so the parent hears about the finished refresh even when the
        // views were not updated.
        refreshComplete();
    }

    @Override
    public void completeCreategroupon(String grouponId, int promotionsNumber, String promotionMerchandiseId, boolean isSuccess, String message) {
    }

    @Override
    public void completeClosegroupon(String grouponId, String message) {
    }

    @Override
    public void completeSellerLists(boolean isRefresh, RespSellerListsEntity listsEntity) {
    }

    @Override
    public void completeMerchlist(boolean succ, RespMerchlistEntity respMerchlistEntity) {
    }

    @Override
    public void completeSellerStory(boolean isRefresh, boolean successOrNot, RespSellerStoryEntity.ResSellerStory response) {
    }

    @Override
    public void completeCarousel(boolean isRefresh, RespCarouselEntity.CarouselEntity carouselEntity) {
    }

    @Override
    public void completeCreatestory(RespCreatestoryEntity respCreatestoryEntity) {
    }

    @Override
    public void setPresenter(SeekContract.Presenter presenter) {
        mSeekPresenter = presenter;
    }

    /**
     * Forwards to the presenter; runs from onDestroyView.
     */
    @Override
    public void detach() {
        if (mSeekPresenter != null) {
            mSeekPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showLoadingView() {
        // Uses the inherited loading dialog, not mLoadingView in the layout.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void alertMessage(String title, String message, String positive, String negative) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detach();
    }
}
