/*
 * Shows a paged, pull-to-refresh list of share entries for one merchandise id, with loading driven
 * by a ProductContract.Presenter. The presenter must be supplied through setPresenter before any
 * load runs. newInstance puts the id in the arguments and onCreate reads it back. onCreateView
 * binds the views and then calls initData, which routes the refresh gesture, the paging callback
 * and the loading view's retry button into load. load hands requests to the presenter, and the
 * answer comes back in completeProductShare, which fills the adapter. EventHub subscribers also
 * trigger reloads and image saves, and they are deactivated in onDestroyView, detach and
 * onDestroy.
 */
package com.pritefen.ui.product.productuseless;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.ProductDetailsMsg;
import com.pritefen.common.event.msg.SaveShareImageMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.entity.RespProductDetailEntity;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.ui.product.ProductContract;
import com.pritefen.ui.product.ProductPresenter;
import com.pritefen.ui.product.adapter.ProductShareAdapter;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.lang.reflect.Field;

@Deprecated
public class ProdutShareFragment extends BaseFragment implements ProductContract.View {
    @BindView(R.id.product_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullListview;
    @BindView(R.id.loadings_view)
    LoadingView mLoadingView;
    private boolean isCreateView = false;
    private boolean isLoader = false;
    private String mMerchandiseid;
    @BindView(R.id.line_view)
    View mLineView;
    private PagingListView mPagingListView;
    private ProductShareAdapter mProductShareAdapter;
    /**
     * True from the moment a save request goes to the presenter until completeSaveShareImage, so
     * overlapping save events are dropped.
     */
    private boolean mSaveIng;
    /**
     * Null until setPresenter is called; load and the save subscriber dereference it without a
     * check.
     */
    private ProductContract.Presenter mPresenter;
    private Unbinder bind;

    /**
     * The "id" key must match the one onCreate reads; onCreate calls getArguments() without a null
     * check, so the fragment must be created here.
     */
    public static ProdutShareFragment newInstance(String merchandiseid) {
        ProdutShareFragment fragment = new ProdutShareFragment();
        Bundle argument = new Bundle();
        argument.putString("id", merchandiseid);
        fragment.setArguments(argument);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_share, container, false);
        // Binding has to precede initData, which immediately uses mLoadingView and mPullListview.
        bind = ButterKnife.bind(this,view);
        isCreateView = true;
        isInit = true;
        initData();
        return view;
    }



    /**
     * subsribe() runs at field initialization, so this listener is active from construction rather
     * than from view creation. Messages with a null or empty url list are ignored.
     */
    @SuppressWarnings("unchecked")
    private EventHub.Subscriber<SaveShareImageMsg> mSaveShareImageMsg = new EventHub.Subscriber<SaveShareImageMsg>() {
        @Override
        public void onPublish(SaveShareImageMsg msg) {
            if(msg.url != null && msg.url.size() > 0){
                if(!mSaveIng){
                    mSaveIng = true;
                    mPresenter.saveShareImage(msg.url);
                }
            }
        }
    }.subsribe();


    /**
     * Both the START and CLOSE statuses trigger a full refresh; any other status is ignored.
     */
    @SuppressWarnings("unchecked")
    private EventHub.Subscriber<ProductDetailsMsg> mProductDetailsMsg = new EventHub.Subscriber<ProductDetailsMsg>() {
        @Override
        public void onPublish(ProductDetailsMsg msg) {
            if(msg.status == ProductDetailsMsg.STATUS_START){
                load(true);
            }  else if(msg.status == ProductDetailsMsg.STATUS_CLOSE){
                load(true);
            }
        }
    }.subsribe();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMerchandiseid = getArguments().getString("id");
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    public void initLoad() {
        if(checkLoad()){
            load(true);
        }
    }

    /**
     * refresh=true asks for the list from the start and false asks for the next page;
     * completeProductShare uses the same flag to replace or append. While isOptioning is set, any
     * further call is dropped, for example a pull-to-refresh during paging. Only
     * completeProductShare clears that flag.
     */
    public void load(boolean refresh) {
        if(!isOptioning){
            isOptioning = true;
            mPresenter.loadProductShare(refresh,mMerchandiseid);
        }
    }

    public void startShare(){
        mProductShareAdapter.startShare();
    }

    @Override
    public void initData() {
        super.initData();
        // The loading view stays visible until completeProductShare hides it or swaps in the empty
        // prompt.
        mLoadingView.prepareLoading().show();
        mPagingListView = mPullListview.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullListview, getResources());
        // The adapter starts with no data; rows arrive only through completeProductShare.
        mProductShareAdapter = new ProductShareAdapter(getActivity(),null);
        mPagingListView.setAdapter(mProductShareAdapter);
        // Paging stays off until the first response reports whether more pages exist.
        mPagingListView.setHasMore(false);
        // The 12 dp gap is converted to pixels before use.
        mPagingListView.setDividerHeight(YHDXUtils.dip2px(12));
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });
        try {
            ProductDetailThirdActivity productDetailThirdActivity = (ProductDetailThirdActivity) getActivity();
        } catch (Exception e) {}
        mPullListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reloads only when its text equals the refresh label; any other
                // action text does nothing here.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        setOnScroControlImageLoader(mPagingListView);
        if(getActivity() != null && getActivity() instanceof ProductDetailThirdActivity){
            ProductDetailThirdActivity productDetailThirdActivity = (ProductDetailThirdActivity) getActivity();
        }
    }

    @Override
    public void completeProductShare(boolean refresh, boolean hasMore, RespProductShareEntity.RespProductShare respProductShare) {
        // Responses that arrive after the fragment is detached are ignored entirely.
        if(isAdded()){
            isOptioning = false;
            isLoad = true;
            // On a refresh, initSet first passes the groupon, this fragment, the id and the
            // presenter cast to ProductPresenter, so any other presenter type fails here. Later
            // pages are appended with addAll.
            if (null != respProductShare.data && respProductShare.data.size() > 0) {
                if (refresh){
                    mProductShareAdapter.initSet(respProductShare.groupon,this,(ProductPresenter)mPresenter,mMerchandiseid);
                    mProductShareAdapter.update(respProductShare.data);
                } else {
                    mProductShareAdapter.addAll(respProductShare.data);
                }
                if(mPagingListView != null){
                    mPagingListView.setHasMore(hasMore);
                }
                if(mLoadingView != null){
                    mLoadingView.hide();
                }
            } else {
                // An empty page shows the empty prompt only when the list has no rows. For
                // example, with 20 rows shown, an empty next page leaves those rows and the paging
                // flag unchanged.
                if(mPagingListView != null && mPagingListView.getCount() == 0 && mLoadingView != null){
                    mLoadingView.prepareEmptyPrompt(R.drawable.shaidan_ic_none, R.string.product_share_empty).show();
                }
            }
            // Runs on both branches so the pull indicator always stops.
            if(mPullListview != null)
                mPullListview.onRefreshComplete();
        }

    }

    /**
     * The share list does not use the detail, material, groupon-edit, region or alert callbacks,
     * so these do nothing.
     */
    @Override
    public void loadProductDetailUrl(RespProductDetailPageEntity respProductDetailPageEntity) {

    }

    @Override
    public void completeloadProductDetailInfo(RespProductDetailEntity respProductDetailEntity) {

    }

    @Override
    public void completeLoadProductMaterial(boolean refresh, boolean hasMore, RespSellerStoryMaterialEntity.ResSellerStory material) {

    }

    @Override
    public void completeSaveShareImage() {
        // Allows the next SaveShareImageMsg to start a save.
        mSaveIng = false;
    }

    @Override
    public void completeCreategroupon(int grouponId, String merchandiseId, String copyUrl) {
        // Once the presenter reports a created groupon, the adapter starts the share flow.
        mProductShareAdapter.startShare();
        if(getActivity() instanceof ProductDetailThirdActivity){
            ProductDetailThirdActivity productDetailThirdActivity = (ProductDetailThirdActivity) getActivity();
        }
    }

    @Override
    public void completeEditgroupon(String ids) {

    }

    @Override
    public void completeDeliverRegion(RespPCDEntity respPCDEntity) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Event subscriptions stop here, before the views are released. unbind throws if it runs
        // twice, and it relies on onCreateView having set bind.
        EventHub.deactivate(this);
        bind.unbind();
        // Clear the support library's child fragment manager via reflection
        try {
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
    public void setPresenter(ProductContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void alertMessage(String title, String positiveText, String negativeText, String message) {

    }

    @Override
    public void showLoadingView() {
        // The dialog is touched only while the fragment is attached; calls made after detach are
        // ignored.
        if(isAdded()){
            super.getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if(isAdded()){
            super.getLoadingDialog().hide();
        }
    }

    @Override
    public void showMessage(String message) {
        super.showToast(message);
    }

    @Override
    public void detach() {
        // Lets the presenter stop event delivery without waiting for the view to be destroyed.
        EventHub.deactivate(this);
    }

    @Override
    public Context contextView() {
        // Returns null when the fragment is not attached.
        return getActivity();
    }

    @Override
    public void showErrorView() {
        if(isAdded()){
            if(mLoadingView != null) {
                try {
                    // Shows the default empty prompt; any exception is logged rather than
                    // propagated.
                    mLoadingView.prepareEmptyPrompt().show();
                } catch (Exception e) {
                    Logger.exception(e);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deactivates again so subscriptions also stop on paths that end the fragment without
        // destroying its view.
        EventHub.deactivate(this);
    }
}
