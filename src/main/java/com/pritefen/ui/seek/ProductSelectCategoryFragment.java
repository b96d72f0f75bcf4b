/*
 * The category id and the already chosen product id come from the arguments set by newInstance,
 * and the product id goes to ProductSelectAdapter. Pull-to-refresh, the retry action and the first
 * load ask the presenter for page one, reaching the end of the list asks for the next page, and
 * completeMerchandise or showErrorView ends each request. The LoadingView covers the list until a
 * page with goods arrives and shows the empty or error prompt only while the adapter holds
 * nothing. setPresenter must be called before the view is created, since load may run during view
 * creation.
 */
package com.pritefen.ui.seek;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.protocol.entity.ProductDetailsEntity;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.ui.seek.adapter.ProductSelectAdapter;
import com.pritefen.ui.select.SelectContract;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * The goods of one category to link to a post (ProductSelectAdapter), loaded when the page is
 * first shown.
 */
public class ProductSelectCategoryFragment extends BaseFragment implements SelectContract.View {

    private PullToRefreshPagingListView mPullToRefresh;
    private PagingListView mPagingListView;
    private LoadingView mLoadingView;
    private ProductSelectAdapter mAdapter;
    private SelectContract.Presenter mPresenter;
    private int mCategoryId;

    /**
     * @param id 已选的商品
     */
    public static ProductSelectCategoryFragment newInstance(String categoryId, String id) {
        ProductSelectCategoryFragment fragment = new ProductSelectCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Integer.parseInt throws NumberFormatException when categoryId is null or not a number,
        // so newInstance must be given a numeric id.
        mCategoryId = Integer.parseInt(getArguments().getString("categoryId"));
        View view = inflater.inflate(R.layout.fragment_product_select_category, container, false);
        mPullToRefresh = (PullToRefreshPagingListView) view.findViewById(R.id.pullToRefresh);
        mLoadingView = (LoadingView) view.findViewById(R.id.loading_view);
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                mPresenter.loadMerchandise(mCategoryId, true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                mPresenter.loadMerchandise(mCategoryId, false);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the refresh action retries; with any other action text the tap does nothing
                // here.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mLoadingView.prepareLoading().show();
                    mPresenter.loadMerchandise(mCategoryId, true);
                }
            }
        });
        // Paging starts off and is switched on only by completeMerchandise after a page with
        // goods.
        mPagingListView.setHasMore(false);
        mAdapter = new ProductSelectAdapter(getActivity(), null, getArguments().getString("id"));
        mPagingListView.setAdapter(mAdapter);
        mLoadingView.prepareLoading().show();
        // isInit and the check also run from setUserVisibleHint, so the first load starts from
        // whichever of the two runs when checkLoad first allows it.
        isInit = true;
        if (checkLoad()) {
            load();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (checkLoad()) {
            load();
        }
    }

    private void load() {
        // isLoad is set as the first request starts.
        isLoad = true;
        mPresenter.loadMerchandise(mCategoryId, true);
    }

    @Override
    public void completeMerchandise(boolean isRefresh, boolean isSuccess, List<ProductLine> pls) {
        // Results can arrive after the fragment is removed; then nothing is touched.
        if (!isAdded()) {
            return;
        }
        if (pls != null && !pls.isEmpty()) {
            mLoadingView.hide();
            // A refresh replaces the list and a next page is appended; either way hasMore follows
            // isSuccess.
            if (isRefresh) {
                mAdapter.update(pls);
            } else {
                mAdapter.addAll(pls);
            }
            mPagingListView.setHasMore(isSuccess);
        } else {
            // An empty or missing page ends paging; a refresh that comes back empty keeps the old
            // items, and the empty prompt shows only when the adapter holds nothing.
            mPagingListView.setHasMore(false);
            if (mAdapter.getCount() == 0) {
                mLoadingView.prepareEmptyPrompt().show();
            }
        }
        // The pull-to-refresh indicator is stopped whatever the result.
        mPullToRefresh.onRefreshComplete();
    }

    @Override
    public void setPresenter(SelectContract.Presenter presenter) {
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
        return getContext();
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
        // With items already on screen a failure only stops the refresh indicator and leaves the
        // list in place.
        if (isAdded() && mAdapter.getCount() == 0) {
            mLoadingView.prepareIOErrPrompt().show();
        }
        mPullToRefresh.onRefreshComplete();
    }

    /**
     * SelectContract.View callbacks this page has no use for stay empty.
     */
    @Override
    public void alertMessage(String title, String msg, String ok, String cancel) {
    }

    @Override
    public void completeCategory(boolean isRefresh, String version) {
    }

    @Override
    public void completeMerchandiseDetails(ProductDetailsEntity pd) {
    }

    @Override
    public void completeNavigation(List<RespNavigationEntity.Navigation> data) {
    }

    @Override
    public void completeCreategroupon(String tag, int groupId, String merchandiseId, boolean isAutoShare, String url) {
    }

    @Override
    public void completeClosegroupon(String tag, String merchandiseId) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's detach runs once the views are gone, when a presenter is set.
        detach();
    }
}
