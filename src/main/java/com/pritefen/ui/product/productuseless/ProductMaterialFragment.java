/*
 * A deprecated fragment that lists material messages for one merchandise id in a paged
 * pull-to-refresh list, under a group brief header. newInstance stores the id, onCreate reads it,
 * and onCreateView binds the views and calls initData to wire the list, adapter and listeners.
 * Loads go through load(isRefresh) to the presenter, which exists only after setPresenter. They
 * are triggered by pull-down, paging, the retry button, initLoad, and an EventHub subscriber for
 * start and close messages. Results arrive in completeLoadProductMaterial, which fills the header,
 * the rows and the empty prompt, while create() posts a create-groupon request directly and passes
 * a successful result to the adapter.
 */
package com.pritefen.ui.product.productuseless;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.ProductDetailsMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.RespProductDetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.ui.product.ProductContract;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.seek.adapter.SeekMessageAdapter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.view.GroupBriefView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProductMaterialFragment extends BaseFragment implements ProductContract.View {

    // bound in ProductMaterialFragment_ViewBinding
    PullToRefreshPagingListView mPullToRefresh;
    /**
     * Package-private so the generated binding class can assign them; unbind sets them back to
     * null.
     */
    LoadingView mLoadingView;
    View mLineView;
    private PagingListView mPagingListView;
    private String mMerchandiseid;
    private SeekMessageAdapter mMessageAdapter;
    private LayoutInflater mInflater;
    /**
     * Kept so onDestroyView can release the bound views.
     */
    private Unbinder bind;
    /**
     * Only set through setPresenter; until then every load call does nothing.
     */
    private ProductContract.Presenter mPresenter;
    private GroupBriefView mGroupBriefView;

    /**
     * The id is stored under "merchandiseid", the key onCreate reads; a fragment created without
     * arguments has null arguments and onCreate would throw.
     */
    public static ProductMaterialFragment newInstance(String merchandiseid){
        ProductMaterialFragment fragment = new ProductMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchandiseid",merchandiseid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMerchandiseid = getArguments().getString("merchandiseid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_material_layout, container, false);
        this.mInflater = inflater;
        bind = ButterKnife.bind(this, view);
        // initData uses the bound views, so it must run after ButterKnife.bind.
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPullToRefresh.getRefreshableView();

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        mGroupBriefView = new GroupBriefView(getActivity(),false);
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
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
        // Paging stays off until a response reports that more pages exist.
        mPagingListView.setHasMore(false);
        mMessageAdapter = new SeekMessageAdapter(getActivity(), null);
        mMessageAdapter.setFragment(this, mPagingListView);
        // The header is added before setAdapter, as older ListView versions require.
        mPagingListView.addHeaderView(mGroupBriefView);
        mPagingListView.setAdapter(mMessageAdapter);
        setOnScroControlImageLoader(mPagingListView);
        // The loading view stays up until completeLoadProductMaterial hides it or swaps in the
        // empty prompt.
        mLoadingView.prepareLoading().show();
        // isInit, isVisible, isLoad and isOptioning are inherited flags; this class sets them at
        // the points shown.
        isInit = true;
        if(getActivity() != null && getActivity() instanceof ProductDetailThirdActivity){
            ProductDetailThirdActivity activity = (ProductDetailThirdActivity) getActivity();
        }
        try{
            ProductDetailThirdActivity activity = (ProductDetailThirdActivity) getActivity();
        }catch (Exception e){
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible follows the resumed state: true from onResume until onPause.
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * Runs a refresh only when the inherited checkLoad allows it.
     */
    public void initLoad(){
        if(checkLoad()){
            load(true);
        }
    }

    /**
     * isRefresh true restarts the list, and false requests the next page for the same merchandise
     * id.
     */
    public void load(boolean isRefresh){
        if(mPresenter != null){
            mPresenter.loadProductMeaterial(isRefresh,mMerchandiseid);
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){

        }
    }

    @Override
    public void setPresenter(ProductContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // Unlike hideLoadingView, this has no isAdded check and no try block, so it can throw.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Skipped when the fragment is detached, and any exception while hiding is swallowed.
        if(isAdded()) {
            try {
                getLoadingDialog().hide();
                mLoadingView.hide();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public Context contextView() {
        // Returns null once the fragment is no longer attached to a host.
        return getContext();
    }

    @Override
    public void showErrorView() {
        if(isAdded()) {
            if (mLoadingView != null) {
                try {
                    mLoadingView.prepareIOErrPrompt().show();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so responses that arrive later find mLoadingView null
        // and are dropped by the guard in completeLoadProductMaterial.
        bind.unbind();
        mMessageAdapter.unsubscribe();
        try {
            // Sets the support Fragment's private mChildFragmentManager to null by reflection; if
            // the field does not exist or cannot be set, the exception is only logged and teardown
            // continues.
            Field mChildFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            mChildFragmentManager.setAccessible(true);
            mChildFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            Logger.exception(e);
        } catch (IllegalAccessException e) {
            Logger.exception(e);
        }
    }

    @Override
    public void loadProductDetailUrl(RespProductDetailPageEntity url) {

    }

    @Override
    public void completeloadProductDetailInfo(RespProductDetailEntity respProductDetailEntity) {

    }

    @Override
    public void completeProductShare(boolean isRefresh, boolean hasMore, RespProductShareEntity.RespProductShare productShare) {

    }

    @Override
    public void completeDeliverRegion(RespPCDEntity respPCDEntity) {

    }

    @Override
    public void completeSaveShareImage() {

    }

    @Override
    public void completeLoadProductMaterial(boolean isRefresh, boolean hasMore,RespSellerStoryMaterialEntity.ResSellerStory productMaterial) {
        // Responses arriving after the fragment is detached or its view is gone are dropped.
        if(isAdded() && mLoadingView != null) {
            // A response clears the in-progress flag and marks the data as loaded, whatever its
            // content.
            isOptioning =false;
            isLoad = true;
            if (productMaterial != null) {
                if (isRefresh) {
                    List<RespCarouselEntity.Presentation> presentationList = new ArrayList<>();
                    // The header gets a one-item list and mode 0 only when the presentation has a
                    // seller id; otherwise it gets an empty list, count 0 and mode 8.
                    if(productMaterial.presentation != null && !TextUtils.isEmpty(productMaterial.presentation.sellerid)) {
                        presentationList.add(productMaterial.presentation);
                        mGroupBriefView.setData(presentationList, 1, null);
                        mGroupBriefView.setMode(0);
                    }else{
                        mGroupBriefView.setData(presentationList,0,null);
                        mGroupBriefView.setMode(8);
                    }

                    if (productMaterial.data != null && productMaterial.data.size() > 0) {
                        mMessageAdapter.update(productMaterial.data);
                        mLoadingView.hide();
                    } else {
                        // Example: a refresh with seller id "s1" and no data hides the loading
                        // view and leaves the header shown; with no seller id and no data, the
                        // empty prompt appears instead.
                        if((productMaterial.presentation == null || TextUtils.isEmpty(productMaterial.presentation.sellerid)) && (productMaterial.data == null || productMaterial.data.size() == 0)) {
                            mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.product_mer_empty).show();
                        }else{
                            mLoadingView.hide();
                        }
                    }
                } else {
                    mLoadingView.hide();
                    mMessageAdapter.addAll(productMaterial.data);
                }
            } else {
                // A null response shows the empty prompt only when the list has no rows, so
                // earlier rows stay visible.
                if (mMessageAdapter != null && mMessageAdapter.getCount() == 0) {
                    mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.product_mer_empty).show();
                }
            }
            // Applied on every branch, so paging and the pull animation are reset after any
            // response.
            mPagingListView.setHasMore(hasMore);
            mPullToRefresh.onRefreshComplete();
        }
    }
    @Override
    public void completeCreategroupon(int grouponId, String merchandiseId, String copyurl) {

    }

    @Override
    public void completeEditgroupon(String sourceid) {

    }

    @Override
    public void alertMessage(String title, String msg, String okTitle, String cancelTitle) {

    }

    @Override
    public void detach() {

    }

    /**
     * 开团
     */
    public void create(String grouponid,final String merchandiseid,boolean isShare){
        // The dialog is shown before the request and hidden first thing in the response, whatever
        // the outcome.
        getLoadingDialog().show();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(grouponid, merchandiseid), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity data, ResponseStatus status) {
                getLoadingDialog().hide();
                // Success requires a succeeded status, code equal to Constants.COMPLETE and a
                // non-null data.data; every other path shows the failure toast.
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        if (data != null && data.data !=null) {
                            // The adapter receives the new groupon id and copy URL from the
                            // response, together with the caller's merchandise id and share flag.
                            mMessageAdapter.create(data.data.grouponid,merchandiseid,isShare,data.data.copyurl);
                            BusinessUtils.createSucceedToast();
                            if(getActivity() instanceof  ProductDetailThirdActivity) {
                                ProductDetailThirdActivity activity = (ProductDetailThirdActivity) getActivity();
                            }
                        }else{
                            BusinessUtils.createFailToast();
                        }
                    } else {
                        BusinessUtils.createFailToast();
                    }
                } else {
                    BusinessUtils.createFailToast();
                }
            }
        }, this);
    }


    /**
     * subsribe() runs when the field is initialised, so the subscription starts when the fragment
     * object is constructed; both START and CLOSE messages trigger a refresh, and other statuses
     * are ignored.
     */
    private EventHub.Subscriber<ProductDetailsMsg> mProductDetailsMsg = new EventHub.Subscriber<ProductDetailsMsg>() {
        @Override
        public void onPublish(ProductDetailsMsg data) {
            if(data.status == ProductDetailsMsg.STATUS_START){
                load(true);
            }else if(data.status == ProductDetailsMsg.STATUS_CLOSE){
                load(true);
            }
        }
    }.subsribe();
}
