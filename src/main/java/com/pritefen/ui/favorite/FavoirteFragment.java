/*
 * Shows a paged, pull-to-refresh list of favorited material for one id passed as the merchandiseid
 * argument. Every load goes through load(isRefresh), which asks the presenter for type "favor".
 * The presenter answers through completeMaterial, which replaces the adapter data on refresh,
 * appends it otherwise, shows an empty prompt when nothing is listed and updates paging state. The
 * retry action, pull-to-refresh, load-more and a product-details event all lead to load. Two
 * EventHub subscribers are registered when the fragment object is built and are removed at
 * different lifecycle steps.
 */
package com.pritefen.ui.favorite;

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
import com.pritefen.common.event.msg.EmptyMsg;
import com.pritefen.common.event.msg.ProductDetailsMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.seek.adapter.SeekMessageAdapter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.lang.reflect.Field;

public class FavoirteFragment extends BaseFragment implements FavoirteContract.View {
    /**
     * Package-private so the generated FavoirteFragment_ViewBinding can assign it.
     */
    PullToRefreshPagingListView mPullToRefresh;
    LoadingView mLoadingView;
    private PagingListView mPagingListView;
    private LayoutInflater mInflater;

    private FavoirteContract.Presenter mPresenter;
    private String mMerchandiseid;
    private Unbinder bind;
    private SeekMessageAdapter mMessageAdapter;

    public static FavoirteFragment newInstance(String merchandiseid) {
        FavoirteFragment fragment = new FavoirteFragment();
        Bundle args = new Bundle();
        args.putString("merchandiseid", merchandiseid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments Bundle set in newInstance, which also survives fragment
        // recreation.
        mMerchandiseid = getArguments().getString("merchandiseid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_product_material_layout, container,false);
        mInflater = inflater;
        // Views must be bound before initData, which dereferences mPullToRefresh and mLoadingView
        // straight away.
        bind = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPullToRefresh.getRefreshableView();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reloads while the loading view shows the refresh action text; any other
                // action text leaves the click with no effect.
                if(TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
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
        // Paging stays off until the first response reports hasMore, so the list cannot ask for a
        // second page before the first arrives.
        mPagingListView.setHasMore(false);
        // Starts with no data; rows arrive through update or addAll in completeMaterial.
        mMessageAdapter = new SeekMessageAdapter(getActivity(), null);
        mMessageAdapter.setFragment(this,mPagingListView);
        mPagingListView.setAdapter(mMessageAdapter);
        setOnScroControlImageLoader(mPagingListView);
        mLoadingView.prepareLoading().show();
        isInit = true;
        // The first load is a refresh, so its response replaces rather than appends.
        load(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible tracks resume and pause for the base class; initLoad reloads only when
        // checkLoad allows.
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    public void initLoad() {
        if(checkLoad()) {
            load(true);
        }
    }

    public void load(boolean isRefresh) {
        // Skipped silently while no presenter has been set; early calls are not queued.
        if(mPresenter != null) {
            mPresenter.loadMaterial("favor", isRefresh, mMerchandiseid);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void setPresenter(FavoirteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Guarded and wrapped because the response can arrive after the fragment is detached; any
        // failure to hide is dropped.
        if(isAdded()) {
            try {
                getLoadingDialog().hide();
                mLoadingView.hide();
            } catch (Exception e){
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String positiveBtn, String negativeBtn) {
   }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        if(isAdded()) {
            if (mLoadingView != null) {
                try {
                    mLoadingView.prepareIOErrPrompt().show();
                } catch (Exception e){
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so code reached after this point must not touch
        // mPullToRefresh or mLoadingView.
        bind.unbind();
        mMessageAdapter.unsubscribe();
        try {
            // The empty-list subscriber is removed along with the view, while the product-details
            // subscriber stays until onDestroy.
            mEmptyMsg.unsubscribe();
            // Clears the support Fragment's private child fragment manager field by reflection; if
            // no field has that name, the exception is only logged.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            Logger.exception(e);
        } catch (IllegalAccessException e) {
            Logger.exception(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mProductDetailsMsg.unsubscribe();
    }

    @Override
    public void detach(){

    }
    public void create(String userid, final String merchandiseid, final boolean isStick){
        // The dialog is hidden as the first step of every response, whether it succeeds or fails.
        getLoadingDialog().show();
        ReqCreategrouponEntity entity = new ReqCreategrouponEntity(userid, merchandiseid);
        RequestHandler.creategroupon(entity, new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(final RespCreategrouponEntity resp, ResponseStatus status) {
                getLoadingDialog().hide();
                // Success needs three checks in turn: a successful transport status, a code equal
                // to Constants.COMPLETE and a non-null data body; each failure shows the same
                // failure toast.
                if(ResponseStatus.isSucceed(status)){
                    if(resp.code == Constants.COMPLETE){
                        if(resp!=null && resp.data!=null){
                            // Passes the new groupon id and copy URL to the adapter for the item
                            // matching merchandiseid.
                            mMessageAdapter.create(resp.data.grouponid, merchandiseid, isStick, resp.data.copyurl);
                            BusinessUtils.createSucceedToast();
                            if(getActivity() instanceof ProductDetailThirdActivity){
                                ProductDetailThirdActivity activity = (ProductDetailThirdActivity) getActivity();
                            }
                        }else{
                            BusinessUtils.createFailToast();
                        }
                    }else{
                        BusinessUtils.createFailToast();
                    }
                }else{
                    BusinessUtils.createFailToast();
                }
            }
        }, this);
    }
    @Override
    public void completeMaterial(boolean isRefresh,boolean hasmore, RespSellerStoryEntity.ResSellerStory respSellerStoryEntity) {
        if(isAdded()) {
            // Clears the inherited in-progress flag and marks that a load has finished, before any
            // branch runs.
            isOptioning = false;
            isLoad = true;
            if (respSellerStoryEntity != null) {
                if (isRefresh) {
                    // A refresh that returns no rows does not call update, so rows from an earlier
                    // load stay; the empty prompt appears only when the adapter already holds zero
                    // items.
                    if (respSellerStoryEntity.data != null && respSellerStoryEntity.data.size() > 0) {
                        mMessageAdapter.update(respSellerStoryEntity.data);
                        mLoadingView.hide();
                    } else {
                        if(mMessageAdapter!=null && mMessageAdapter.getCount()==0){
                            mLoadingView.prepareEmptyPrompt(R.drawable.myfavor_ic_none, R.string.favorite_empty).show();
                        }
                        mLoadingView.hide();
                    }
                } else {
                    mLoadingView.hide();
                    // Load-more results are appended after the current rows.
                    mMessageAdapter.addAll(respSellerStoryEntity.data);
                }
            } else {
                if(mMessageAdapter!=null && mMessageAdapter.getCount()==0){
                    mLoadingView.prepareEmptyPrompt(R.drawable.myfavor_ic_none, R.string.favorite_empty).show();
                }
            }
            // Runs for every response, including a null body, so the refresh spinner always stops
            // and paging follows the latest hasmore.
            mPagingListView.setHasMore(hasmore);
            mPullToRefresh.onRefreshComplete();
        }
    }

    private EventHub.Subscriber<EmptyMsg> mEmptyMsg = new EventHub.Subscriber<EmptyMsg>() {

        @Override
        public void onPublish(EmptyMsg msg) {
            if(!isAdded()) {
                return;
            }
            // Only messages whose from matches the tag built from this class are handled; all
            // others are ignored.
            if(TextUtils.equals(Logger.makeTag(FavoirteFragment.class), msg.from)) {
                if(mMessageAdapter != null) {
                    if (mMessageAdapter.isEmpty() && mLoadingView != null) {
                        mLoadingView.prepareEmptyPrompt(R.drawable.myfavor_ic_none, R.string.favorite_empty).show();
                    }
                }
            }
        }
    }.subsribe();

    private EventHub.Subscriber<ProductDetailsMsg> mProductDetailsMsg = new EventHub.Subscriber<ProductDetailsMsg>() {
        @Override
        public void onPublish(ProductDetailsMsg msg) {
            // This subscriber outlives the view, since it is removed only in onDestroy, so events
            // that arrive between onDestroyView and onDestroy are dropped here.
            if(getView() == null) {
                return;
            }
            // The start and close statuses both trigger a full refresh from the first page.
            if(msg.status == ProductDetailsMsg.STATUS_START){
                load(true);
            }else if(msg.status == ProductDetailsMsg.STATUS_CLOSE){
                load(true);
            }
        }
    }.subsribe();
}
