/*
 * Shows a paged, pull-to-refresh list of comments for one merchandise id taken from the launching
 * intent. The activity creates a PresenterProductDetails for itself. Every load goes through load
 * with a refresh flag: the first load, a pull-to-refresh, the retry action and a scroll to the
 * end. The presenter answers through completeProductDetailCommentsList, which replaces or appends
 * adapter rows, updates the paging flag, and hides or swaps the loading view. gotoActivity is the
 * entry point and stores the id under the same extra key that onCreate reads.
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
import com.pritefen.ui.product.adapter.ProductCommentsItemAdapter;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class ProductDetailThirdCommentActivity extends BaseActivity implements ProductDetailContract.View{

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;

    @BindView(R.id.lv_product_comments)
    PullToRefreshPagingListView mPullToRefresh;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private Product mProduct;
    private PagingListView mPagingListView;
    private String merchandiseId;
    private ProductCommentsItemAdapter adapter;
    /**
     * Presenter that performs the loads; it is null until initData or setPresenter assigns it, and
     * load does nothing while it is null.
     */
    private ProductDetailContract.Presenter mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set, the views are bound and the id is read before super.onCreate, so any
        // base-class code run from there already sees them.
        setContentView(R.layout.activity_product_details_comments_layout);
        ButterKnife.bind(this);

        // Null if the launcher gave no extra; it is passed to the presenter unchanged on every
        // request.
        merchandiseId = getIntent().getStringExtra("key_merchandiseId");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setLayoutColor(R.color.white);
        commonHeadView.setTitle("用户评价");
        mPresent = new PresenterProductDetails(this);
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action listener fires in any state of the loading view, but it reloads only
                // when the button shows the common refresh text; other clicks are ignored.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text)))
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
        // Starts with no more pages; only a non-empty response that reports hasMore turns paging
        // on, so load(false) waits for the first page.
        mPagingListView.setHasMore(false);
        mPagingListView.setDivider(null);
        mPagingListView.setDividerHeight(0);
        // The adapter starts with no list; rows arrive only through update or addAll in the
        // comments callback.
        adapter = new ProductCommentsItemAdapter(ProductDetailThirdCommentActivity.this,null);
        mPagingListView.setAdapter(adapter);
        setOnScroControlImageLoader(mPagingListView);

        // The full-screen loading state shown before the first request is later hidden by the
        // comments callback or replaced by the error or empty prompt.
        mLoadingView.prepareLoading().show();
        load(true);

    }

    /**
     * true asks for the first page and makes the callback replace the rows; false asks for the
     * next page and makes it append.
     */
    private void load(boolean isRefresh){

        if (mPresent != null){
            mPresent.loadProductDetailCommentsList(isRefresh,merchandiseId);
        }

    }


    @Override
    public void setPresenter(ProductDetailContract.Presenter presenter) {
        mPresent = presenter;
    }

    @Override
    public void showLoadingView() {
        try {
            // Any exception from showing the base dialog is swallowed, so this method never
            // throws.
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

        if (mLoadingView != null){
            mLoadingView.prepareIOErrPrompt().show();
        }

    }

    @Override
    public void completeProductDetailBasicInfo(RespProductDetailBasicEntity basic) {

    }

    @Override
    public void completeProductDetailSpecify(RespProductSpecifyType type) {

    }

    @Override
    public void completeProductDetailCommentsList(boolean isRefresh,boolean hasMore, RespProductDetailsComments comments) {

        // A null or empty inner list counts as no data, whatever hasMore says.
        if (comments.data.data != null && comments.data.data.size() > 0){
            // Example: a pull-to-refresh returning 10 comments replaces whatever was shown, while
            // a load-more returning 10 adds them after the existing rows.
            if (isRefresh){
                adapter.update(comments.data.data);
            }else{
                adapter.addAll(comments.data.data);
            }
            if (mPagingListView != null)
                mPagingListView.setHasMore(hasMore);
            if (mLoadingView != null){
                mLoadingView.hide();
            }
        }else{
            // hasMore is not touched on this path, so the paging flag keeps its last value.
            // Example: an empty load-more leaves earlier rows visible, while an empty first load
            // leaves the adapter at 0 rows and shows the empty prompt.
            hideLoadingView();
            if (adapter.getCount() == 0)
                mLoadingView.prepareEmptyPrompt(R.drawable.no_person_share_order_bg, R.string.product_share_empty).show();
        }
        // Runs on both paths, so the pull-to-refresh header stops even when nothing was added.
        if (mPullToRefresh != null)
            mPullToRefresh.onRefreshComplete();
    }

    /**
     * This and the other detail callbacks are left empty on this screen; only the comments list is
     * handled.
     */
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
    public void completeProductDtailMaterialList(boolean isLoadMore, boolean hasMore, RespProductDetailMaterialEntity comments) {

    }

    @Override
    public void completeDeliverRegion(RespPCDEntity entity) {

    }

    @Override
    public void completeProductDetailMaterialIfo(RespProductDetailMaterialEntity comments) {

    }

    public static void gotoActivity(Context context, String merchandiseId){
        Intent intent = new Intent(context,ProductDetailThirdCommentActivity.class);
        intent.putExtra("key_merchandiseId",merchandiseId);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
