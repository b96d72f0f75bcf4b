/*
 * Shows a paged, pull-to-refresh list of order entries for one merchandise id, under a header that
 * displays a total amount handed in by the caller. gotoActivity packs the id and the total into
 * the intent, and onCreate reads them back. initData builds the header, presenter, adapter and
 * listeners. Pull-down, paging and the retry button all go through load(isRefresh), which asks the
 * presenter for order details. The presenter answers through completeSelectorOrderDetails, which
 * replaces or appends rows, switches the loading or error view, and ends the refresh and paging
 * state.
 */
package com.pritefen.ui.product.fourth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.protocol.entity.resp.RespSelectorOrderNumEntity;
import com.pritefen.ui.product.adapter.SelectorOrderItemAdapter;
import com.pritefen.ui.product.third.PresenterProductDetails;
import com.pritefen.ui.product.third.ProductDetailContract;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class SelectorOrderDetailsActivity extends BaseActivity implements ProductDetailContract.View{
    /**
     * Callers must use this method or the same two extra keys that onCreate reads; totalAmount is
     * shown as text in the header and never parsed.
     */
    public static void gotoActivity(Activity ctx, String merchandiseId, String totalAmount) {
        Intent intent = new Intent(ctx, SelectorOrderDetailsActivity.class);
        intent.putExtra("key_merchandiseId", merchandiseId);
        intent.putExtra("key_total_amount", totalAmount);
        ctx.startActivity(intent);
    }

    // bound in SelectorOrderDetailsActivity_ViewBinding
    CommonHeadView commonHeadView;

    /**
     * Package-private rather than private so the generated binding class can assign these views.
     */
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    LoadingView mLoadingView;

    private PagingListView mPagingListView;
    private SelectorOrderItemAdapter mAdapter;
    /**
     * Read from the intent and sent unchanged to the presenter on every load; it is null if the
     * activity was started without the "key_merchandiseId" extra.
     */
    private String merchandisId;
    private View headerView;
    /**
     * Holds the "key_total_amount" extra, which is shown only in the list header.
     */
    private String orderNum;
    /**
     * Created in initData and replaceable through setPresenter; load does nothing while it is
     * null.
     */
    private ProductDetailContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_details_order_list_layout);
        // Binding looks views up in the window's decor view, so it must come after setContentView
        // or the required views are not found.
        ButterKnife.bind(this);
        merchandisId = getIntent().getStringExtra("key_merchandiseId");
        orderNum = getIntent().getStringExtra("key_total_amount");
        super.onCreate(savedInstanceState);
    }

    /**
     * The header is inflated without a parent, and the list attaches it later; an empty or missing
     * total leaves the layout's own text in place.
     */
    private void initHeaderView(){
        headerView = LayoutInflater.from(SelectorOrderDetailsActivity.this).inflate(R.layout.header_selector_order_detail_layout,null);
        TextView tv_total_amount = (TextView) headerView.findViewById(R.id.tv_total_amount);
        if(!TextUtils.isEmpty(orderNum)){
            tv_total_amount.setText(orderNum);
        }
    }
    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle(YHDXUtils.getResString(R.string.order_details_title));
        // The header must exist before addHeaderView below, and on older ListView versions header
        // views have to be added before setAdapter.
        initHeaderView();
        mPresenter = new PresenterProductDetails(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        // The loading state stays up until the first response hides it or replaces it with the
        // error prompt.
        mLoadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        // The adapter starts with no rows; the first refresh response fills it.
        mAdapter = new SelectorOrderItemAdapter(SelectorOrderDetailsActivity.this, null);
        if(headerView != null) {
            mPagingListView.addHeaderView(headerView);
        }
        mPagingListView.setAdapter(mAdapter);
        // A zero divider height together with a null divider removes every separator between rows.
        mPagingListView.setDividerHeight(0);
        mPagingListView.setDivider(null);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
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
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reloads only when it shows the refresh label, so a button
                // showing any other prompt does nothing here.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        // The first load is a refresh, so its response replaces the adapter's content instead of
        // appending to it.
        load(true);
        setListener();
    }
    /**
     * true starts over and replaces the rows, and false asks for the next page; the same flag
     * comes back as isRefresh in completeSelectorOrderDetails.
     */
    private void load(boolean isRefresh){
        if(mPresenter != null){
            mPresenter.loadSelectorOrderDetails(isRefresh,merchandisId);
        }
    }


    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void setPresenter(ProductDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from the loading dialog is swallowed, so showing or hiding it never throws
        // back into the presenter callback.
        try {
            getLoadingDialog().show();
        }catch (Exception e){
        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        }catch (Exception e){
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void detach() {
        // Lets the presenter drop its link to this view.
        if(mPresenter != null){
            mPresenter.detach();
        }
    }
    @Override
    public void showErrorView() {
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeSelectorOrder(boolean isOk, RespSelectorOrderNumEntity.SelctorOrderNumEntity detailsEntity) {

    }

    @Override
    public void completeSelectorOrderDetails(boolean isRefresh, boolean hasMore, RespSelectorOrderDetailsEntity.SelectorOrderDetailsEntity detailsEntityList) {
        // Non-empty data hides both loading indicators, then replaces rows on refresh or appends
        // them on paging. An empty list on refresh clears the rows. A null response shows the
        // error prompt only if no rows are shown, so a failed page 2 under 20 rows keeps those
        // rows and shows no error.
        if(detailsEntityList !=null ) {
            if (detailsEntityList.data != null && detailsEntityList.data.size() > 0) {
                hideLoadingView();
                mLoadingView.hide();
                if (isRefresh) {
                    mAdapter.update(detailsEntityList.data);
                } else {
                    mAdapter.addAll(detailsEntityList.data);
                }
            }else{
                if (isRefresh && mAdapter != null && detailsEntityList.data != null) {
                    mAdapter.update(detailsEntityList.data);
                }
                // An empty result with no rows simply hides the loading view, leaving the header
                // alone on screen and no empty prompt.
                if(mAdapter == null || mAdapter.getCount() == 0) {
                    mLoadingView.hide();
                }
            }
        }else{
            if (mAdapter == null || mAdapter.getCount() == 0) {
                mLoadingView.hide();
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
        // These run on every branch, so the paging footer and the pull animation stop even after
        // an empty or failed response.
        mPagingListView.setHasMore(hasMore);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void completeDeliverRegion(RespPCDEntity respPCDEntity) {

    }

    @Override
    public void completeProductDetailMaterialIfo(RespProductDetailMaterialEntity productDetailMaterialEntity) {

    }

    @Override
    public void completeProductDtailMaterialList(boolean isRefresh, boolean hasMore, RespProductDetailMaterialEntity productDetailMaterialEntity) {

    }

    @Override
    public void completeProductDetailSpecify(RespProductSpecifyType respProductSpecify) {

    }

    @Override
    public void completeProductDetailCommmentsInfo(RespProductDetailsComments respProductSpecify) {

    }

    @Override
    public void completeProductDetailCommentsList(boolean isRefresh, boolean hasMore, RespProductDetailsComments productDetailMaterialEntity) {

    }

    @Override
    public void completeProductDetailBasicInfo(RespProductDetailBasicEntity productDetailMaterialEntity) {

    }

    @Override
    public void completeProductDetailDelivryRegion(RespDeliveryIntro deliveryIntro) {

    }

    @Override
    public void alertMessage(String title, String msg, String okTitle, String cancelTitle) {

    }

    private void setListener(){

    }
}
