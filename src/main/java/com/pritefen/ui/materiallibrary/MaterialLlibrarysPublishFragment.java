/*
 * Shows a seller carousel and a seller list inside a SeekHeaderView placed above a pull-to-refresh
 * paging list. initData wires refresh, load-more and retry to load(), which sends a carousel
 * request and a seller list request through SeekPresenter. The two answers arrive separately.
 * completeCarousel fills the header's carousel. completeSellerLists clears the loading states,
 * shares the sellers through SeekServiceEngine and fills the header's recycler.
 */
package com.pritefen.ui.materiallibrary;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.msg.BottomMainMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.SeekServiceEngine;
import com.pritefen.enviroment.LocalActivityManager;
import com.pritefen.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.order.adapter.OrderStatusAdapter;
import com.pritefen.ui.seek.SeekContract;
import com.pritefen.ui.seek.SeekPresenter;
import com.pritefen.view.LoadingView;
import com.pritefen.view.SeekHeaderView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class MaterialLlibrarysPublishFragment extends BaseFragment implements SeekContract.View {

    public final static String TAG = MaterialLlibrarysPublishFragment.class.getSimpleName().toString();
    private Unbinder bind;
    PullToRefreshPagingListView mPulltorefreshListview;
    LoadingView mLoadingView;
    private PagingListView mPagingListView;
    private OrderStatusAdapter mAdapter;
    private int mPayOrder;
    private SeekPresenter mPresenter;
    private SeekHeaderView mSeekHeaderView;
    protected CountDownTimer mPromotionCountDownTimer;

    public static MaterialLlibrarysPublishFragment newInstance() {
        MaterialLlibrarysPublishFragment mFragment = new MaterialLlibrarysPublishFragment();
        Bundle bundle = new Bundle();

        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_status_layout, container, false);
        // ButterKnife binds the list and the loading view through
        // MaterialLlibrarysPublishFragment_ViewBinding before initData uses them.
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        isInit = true;
        mPagingListView = mPulltorefreshListview.getRefreshableView();
        mLoadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPulltorefreshListview, getResources());
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only reloads when the loading view's button shows the refresh text.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        mPulltorefreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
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
        // The presenter and the header are built before checkLoad() can trigger load(), which
        // needs the presenter and whose results fill the header.
        mPresenter = new SeekPresenter(this, null);
        mSeekHeaderView = new SeekHeaderView(getActivity());
        mSeekHeaderView.setMaterialLibraary(true);
        // In this class, response data goes to the header rather than to this adapter, which
        // starts with no rows.
        mAdapter = new OrderStatusAdapter(getActivity(), null, null, mPagingListView);
        mPagingListView.setAdapter(mAdapter);
        mPagingListView.setHasMore(false);
        mPagingListView.addHeaderView(mSeekHeaderView);
        if (checkLoad()) {
            load(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.v(this.getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible is inherited from BaseFragment. Before initData the null mPresenter makes
        // load() do nothing, and initData repeats the checkLoad() test.
        isVisible = isVisibleToUser;
        if (checkLoad()) {
            load(true);
        }
    }

    private void load(boolean isRefresh) {
        if (mPresenter != null) {
            // Both requests share the refresh flag and complete independently, so the carousel and
            // the seller list can reach the header in either order.
            mPresenter.loadSellerCarousel(isRefresh);
            mPresenter.loadSellerLists(isRefresh);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for an absent key, and newInstance stores no "payOrder", so
        // fragments it creates get 0. getArguments() must be non-null here.
        mPayOrder = getArguments().getInt("payOrder");
    }

    public void emptyShow() {
        // The empty prompt's button asks LocalActivityManager to finish activities other than
        // MainActivity, reopens MainActivity, then publishes BottomMainMsg to switch to the home
        // page tab.
        mLoadingView.prepareOrderEmptyPrompt(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                    MainActivity.gotoActivity(getActivity());
                    new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
                }
            }).show();
    }

    @Override
    public void showLoadingView() {
        if (getLoadingDialog() != null) {
            super.getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null) {
            super.getLoadingDialog().hide();
        }
    }

    @Override
    public void alertMessage(String title, String message, String confirm, String cancel) {
        super.startMessageDialog(title, message, confirm, cancel, "");
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void showErrorView() {
        if (isAdded()) {
            if (mPulltorefreshListview != null) {
                // The refresh spinner is stopped on failure as well; the error prompt covers the
                // list only while it has no rows.
                mPulltorefreshListview.onRefreshComplete();
            }
            if (mAdapter == null || mAdapter.getCount() == 0) {
                if (mLoadingView != null) {
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
        }
    }

    @Override
    public void detach() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, then the presenter is detached and the timer reference
        // dropped.
        bind.unbind();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        mPromotionCountDownTimer = null;
    }

    @Override
    public void setPresenter(SeekContract.Presenter presenter) {

    }

    @Override
    public void completeSellerStory(boolean isRefresh, boolean status, RespSellerStoryEntity.ResSellerStory entity) {

    }

    @Override
    public void completeMerchandise(boolean isRefresh, boolean status, RespSellerMerchandiseEntity.SellerMerchandiseEntity entity) {

    }

    @Override
    public void completeCreatestory(RespCreatestoryEntity entity) {

    }

    @Override
    public void completeMerchlist(boolean isRefresh, RespMerchlistEntity entity) {

    }

    @Override
    public void completeCarousel(boolean refresh, RespCarouselEntity.CarouselEntity entity) {
        if (isAdded()) {
            // Carousel taps get a listener that ignores the clicked position.
            mSeekHeaderView.setData(new SeekHeaderView.OnClickListener() {
                @Override
                public void onClick(int pos) {

                }
            }, entity);
        }
    }

    @Override
    public void completeSellerLists(boolean refresh, RespSellerListsEntity entity) {
        if (isAdded()) {
            // The loading prompt and the refresh spinner end before the null check, so even a null
            // response leaves the screen out of its loading state. Only a non-null entity updates
            // the seller store and the header.
            mLoadingView.hide();
            mPulltorefreshListview.onRefreshComplete();
            isLoad = true;
            if (entity != null) {
                // The seller list is kept in the SeekServiceEngine singleton as well as shown in
                // the header.
                SeekServiceEngine.getInstante().setSellerEntitys(entity.data);
                if(mSeekHeaderView != null) {
                    mSeekHeaderView.setRecyclerData(entity.data);
                }
            }
        }
    }
}
