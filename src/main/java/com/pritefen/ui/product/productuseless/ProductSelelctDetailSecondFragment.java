/*
 * Shows one product's details in a pull-to-refresh RecyclerView whose content is a
 * HeaderViewProductDetail header on a RecommendAdapter given no items. onCreateView binds the
 * views, builds the header, shows the loading view and calls load, so the presenter must be set
 * through setPresenter before then or no request is sent. completeloadProductDetailInfo fills the
 * header and, when the host is ProductSelectDetailNewActivity, its bottom bar. The section heights
 * the header reports feed setScrollPosition, and onDestoryWebView releases the header.
 */
package com.pritefen.ui.product.productuseless;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.RespProductDetailEntity;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.ui.dialog.ShoppingCarProductPushDialog;
import com.pritefen.ui.product.ProductContract;
import com.pritefen.ui.recommend.adapter.RecommendAdapter;
import com.pritefen.view.HeaderViewProductDetail;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

/**
 * Deprecated product detail page of ProductSelectDetailNewActivity: HeaderViewProductDetail (top
 * banner, share orders, H5 details) as the list header. The activity's tabs scroll to its three
 * sections through setScrollPosition.
 */
@Deprecated
public class ProductSelelctDetailSecondFragment extends BaseFragment implements ProductContract.View {

    // bound in ProductSelelctDetailSecondFragment_ViewBinding
    RecyclerView recyclerView;
    PullToRefreshView pullToRefresh;
    LoadingView mLoadingView;

    /**
     * The loaded product; null until the first detail response arrives.
     */
    public Product mProduct;
    private String mMerchandiseId;
    private ProductContract.Presenter mPresenter;
    private HeaderViewProductDetail mHeaderView;
    private LinearLayoutManager mLayoutManager;
    private Unbinder bind;
    /**
     * Heights reported by the header's top and middle sections. They stay 0 until reported, so an
     * early scroll request lands at the top.
     */
    private int mTopHeight;
    private int mMidHeight;

    public static ProductSelelctDetailSecondFragment newInstance(Activity activity, String merchandiseId) {
        ProductSelelctDetailSecondFragment fragment = new ProductSelelctDetailSecondFragment();
        Bundle bundle = new Bundle();
        // onCreate reads this value back, so both sides must use the key "merchandiseid".
        bundle.putString("merchandiseid", merchandiseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMerchandiseId = getArguments().getString("merchandiseid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_select_detail_second, container, false);
        // Binds the annotated fields; onDestroyView releases them through this Unbinder.
        bind = ButterKnife.bind(this, view);
        mHeaderView = new HeaderViewProductDetail(getActivity());
        mHeaderView.setOnTopMidBottomListener(new HeaderViewProductDetail.OnTopMidBottomListener() {
            @Override
            public void onTopHeight(int topHeight) {
                mTopHeight = topHeight;
            }

            @Override
            public void onMidHeight(int midHeight) {
                mMidHeight = midHeight;
            }

            @Override
            public void onBottomHeight(int bottomHeight) {
            }
        });
        mHeaderView.setOnAddressListener(new HeaderViewProductDetail.OnAddressListener() {
            @Override
            public void onClickLocation() {
                if (mPresenter != null) {
                    mPresenter.loadDeliverRegion(mMerchandiseId);
                }
            }
        });
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        RecommendAdapter adapter = new RecommendAdapter(getActivity(), R.layout.item_recommend_home, null);
        adapter.addHeaderView(mHeaderView);
        recyclerView.setAdapter(adapter);
        // Only pull-down refresh is used; loading more is switched off.
        pullToRefresh.setEnableLoadmore(false);
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh requests the details again; completeloadProductDetailInfo or
                // showErrorView ends the refresh animation.
                load();
            }
        });
        // The full-page loading view stays shown until a response or an error arrives.
        mLoadingView.prepareLoading().show();
        load();
        return view;
    }

    private void load() {
        // Without a presenter nothing is requested, and the loading view stays on screen.
        if (mPresenter != null) {
            mPresenter.loadProductDetailInfo(mMerchandiseId);
        }
    }

    /**
     * section 0 scrolls to the top banner, 1 to the share orders, 2 to the H5 details. fromOther is
     * 1 when the page has just been switched back from the material page; the target is the same.
     */
    public void setScrollPosition(int section, int fromOther) {
        if (mLayoutManager == null) {
            return;
        }
        // For example, with a top height of 600 and a middle height of 400, section 1 gives 600
        // and section 2 gives 1000. Any section other than 0 or 1 is treated like 2.
        int offset = section == 0 ? 0 : section == 1 ? mTopHeight : mTopHeight + mMidHeight;
        // Position 0 is the header, so a negative offset scrolls within that one tall item; -1000
        // moves it up 1000 px to bring the H5 part to the top.
        mLayoutManager.scrollToPositionWithOffset(0, -offset);
    }

    /**
     * Add to cart through the spec dialog (mode 1), as the bottom bar's cart button does.
     */
    public void GotoAddCart() {
        if (mProduct != null) {
            // Does nothing until the first detail response has set mProduct.
            new ShoppingCarProductPushDialog(getActivity()).push(mProduct, 1);
        }
    }

    public void onDestoryWebView() {
        if (mHeaderView != null) {
            mHeaderView.onDestory();
            // With the header nulled, later responses skip the header updates instead of touching
            // a destroyed view.
            mHeaderView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are cleared here; later presenter callbacks check isAdded before using
        // them.
        bind.unbind();
    }

    @Override
    public void completeloadProductDetailInfo(RespProductDetailEntity entity) {
        // Ignores a response that arrives after the fragment has been detached.
        if (!isAdded()) {
            return;
        }
        pullToRefresh.finishRefreshing();
        if (entity == null || entity.data == null) {
            // An empty response shows the empty prompt and leaves any earlier mProduct in place.
            mLoadingView.prepareEmptyPrompt().show();
            return;
        }
        mLoadingView.hide();
        mProduct = entity.data;
        if (mHeaderView != null) {
            mHeaderView.setData(mProduct, mMerchandiseId);
        }
        // The bottom bar is updated only when this activity type hosts the fragment.
        if (getActivity() instanceof ProductSelectDetailNewActivity) {
            ((ProductSelectDetailNewActivity) getActivity()).viewProductDetailBottom.setData(getActivity(), mProduct, mMerchandiseId);
        }
    }

    @Override
    public void completeDeliverRegion(RespPCDEntity entity) {
        // Shows the delivery-region dialog only when both the header and a response exist.
        if (mHeaderView != null && entity != null) {
            mHeaderView.showDeliveryDialog(entity.data);
        }
    }

    @Override
    public void loadProductDetailUrl(RespProductDetailPageEntity entity) {
    }

    @Override
    public void completeLoadProductMaterial(boolean isRefresh, boolean hasMore, RespSellerStoryMaterialEntity.ResSellerStory product) {
    }

    @Override
    public void completeProductShare(boolean refresh, boolean hasMore, RespProductShareEntity.RespProductShare product) {
    }

    @Override
    public void completeEditgroupon(String grouponId) {
    }

    @Override
    public void completeCreategroupon(int grouponId, String merchandiseId, String copyUrl) {
    }

    @Override
    public void completeSaveShareImage() {
    }

    @Override
    public void setPresenter(ProductContract.Presenter presenter) {
        mPresenter = presenter;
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
        // Skips the error prompt once the fragment is detached or the loading view is gone.
        if (isAdded() && mLoadingView != null) {
            pullToRefresh.finishRefreshing();
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void alertMessage(String title, String msg, String ok, String cancel) {
    }
}
