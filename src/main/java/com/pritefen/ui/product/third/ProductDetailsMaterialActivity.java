/*
 * Shows a paged, pull-to-refresh list of promotion material for one merchandise id taken from the
 * launching intent. It reuses the comments screen layout and follows the same flow. initData
 * creates a PresenterProductDetails for itself, load sends every request with a refresh flag, and
 * completeProductDtailMaterialList replaces or appends adapter rows, sets the paging flag, and
 * hides or swaps the loading view. Errors turn the loading view into an I/O error prompt, and its
 * action button reloads the first page when it shows the refresh text.
 */
package com.pritefen.ui.product.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.protocol.entity.resp.RespSelectorOrderNumEntity;
import com.pritefen.ui.product.adapter.ProductDetailMaterialAdapter;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class ProductDetailsMaterialActivity extends BaseActivity implements ProductDetailContract.View{

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;

    @BindView(R.id.lv_product_comments)
    PullToRefreshPagingListView mPullToRefresh;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private Product mProduct;
    private PagingListView mPagingListView;
    /**
     * Read once in onCreate and sent unchanged with every material request; null if the launcher
     * gave no extra.
     */
    private String merchandiseId;
    private ProductDetailMaterialAdapter adapter;
    /**
     * Assigned in initData or by setPresenter; load is a no-op while it is null.
     */
    private ProductDetailContract.Presenter mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is shared with the comments screen, so the ids bound below come from that
        // layout.
        setContentView(R.layout.activity_product_details_comments_layout);
        ButterKnife.bind(this);
        merchandiseId = getIntent().getStringExtra("key_merchandiseId");
        // The views are bound and the id is read before super.onCreate, so base-class code run
        // from there already sees them.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setLayoutColor(R.color.white);
        commonHeadView.setTitle("推广素材");

        mPresent = new PresenterProductDetails(this);

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the refresh text triggers a reload; the same button in any other state does
                // nothing here.
                if (TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text)))
                    load(true);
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

        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });

        mPagingListView.setSelector(R.color.transparent);
        // Paging stays off until a non-empty response reports hasMore in
        // completeProductDtailMaterialList.
        mPagingListView.setHasMore(false);
        mPagingListView.setDivider(null);
        mPagingListView.setDividerHeight(0);
        adapter = new ProductDetailMaterialAdapter(ProductDetailsMaterialActivity.this,null);
        mPagingListView.setAdapter(adapter);
        setOnScroControlImageLoader(mPagingListView);
        // The loading state shown here is later hidden, or replaced by the error or empty prompt.
        mLoadingView.prepareLoading().show();
        load(true);

    }

    /**
     * true requests the first page and leads the callback to replace the rows; false requests the
     * next page and leads it to append.
     */
    private void load(boolean isRefresh){

        if (mPresent != null){
            mPresent.loadProductDetailMaterialList(isRefresh,merchandiseId);
        }

    }


    @Override
    public void setPresenter(ProductDetailContract.Presenter presenter) {
        mPresent = presenter;
    }

    @Override
    public void showLoadingView() {
        try {
            // Exceptions from showing the dialog are swallowed, so the call never throws.
            getLoadingDialog().show();
        }catch (Exception e){}
    }

    @Override
    public void hideLoadingView() {
        mLoadingView.hide();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {
        if (mPresent != null)
            mPresent .detach();
    }

    @Override
    public void showErrorView() {
        // Assumes mLoadingView is still bound when the presenter reports an error.
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void completeProductDetailBasicInfo(RespProductDetailBasicEntity basic) {

    }

    @Override
    public void completeProductDetailSpecify(RespProductSpecifyType type) {

    }

    /**
     * The comment-list callback and the other detail callbacks are empty; this screen reacts only
     * to the material list.
     */
    @Override
    public void completeProductDetailCommentsList(boolean isRefresh,boolean hasMore, RespProductDetailsComments comments) {

    }

    @Override
    public void completeSelectorOrder(boolean firstShow, RespSelectorOrderNumEntity.SelctorOrderNumEntity selctorOrderNumEntity) {

    }

    @Override
    public void completeProductDetailCommmentsInfo(RespProductDetailsComments comments) {

    }

    @Override
    public void completeProductDetailDelivryRegion(RespDeliveryIntro deliveryIntro) {

    }

    @Override
    public void completeSelectorOrderDetails(boolean firstShow,boolean hasMore,RespSelectorOrderDetailsEntity.SelectorOrderDetailsEntity selectorOrderDetailsEntity) {

    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negitiveText) {

    }

    @Override
    public void completeProductDtailMaterialList(boolean isRefresh, boolean hasMore, RespProductDetailMaterialEntity material) {
        // A null or empty inner list is treated as no data, regardless of hasMore.
        if (material.data.data != null && material.data.data.size() > 0){
            // Example: a refresh returning 5 items replaces all rows, while a load-more returning
            // 5 appends them to those already shown.
            if (isRefresh){
                adapter.update(material.data.data);
            }else{
                adapter.addAll(material.data.data);
            }
            if (mPagingListView != null)
                mPagingListView.setHasMore(hasMore);
            if (mLoadingView != null){
                mLoadingView.hide();
            }
        }else{
            // hasMore keeps its previous value here. The empty prompt appears only while the
            // adapter still has no rows, so an empty later page keeps earlier items on screen.
            hideLoadingView();
            if (adapter.getCount() == 0)
                mLoadingView.prepareEmptyPrompt(R.drawable.no_person_share_order_bg, R.string.product_share_empty).show();
        }
        // Runs on both paths, so the pull-to-refresh header always stops.
        if (mPullToRefresh != null)
            mPullToRefresh.onRefreshComplete();
    }

    @Override
    public void completeDeliverRegion(RespPCDEntity entity) {

    }

    @Override
    public void completeProductDetailMaterialIfo(RespProductDetailMaterialEntity material) {

    }

    /**
     * Takes an Activity, so the intent starts without FLAG_ACTIVITY_NEW_TASK; the extra key
     * matches the one onCreate reads.
     */
    public static void gotoActivity(Activity activity, String merchandiseId){
        Intent intent = new Intent(activity,ProductDetailsMaterialActivity.class);
        intent.putExtra("key_merchandiseId",merchandiseId);
        activity.startActivity(intent);
    }
}
