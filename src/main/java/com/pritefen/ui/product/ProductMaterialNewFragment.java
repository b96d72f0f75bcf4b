/*
 * Shows a paged, pull-to-refresh list of promotion materials for one merchandise ID, fetched
 * through a presenter and rendered by ProductMaterialAdapter. Views are bound in onCreateView,
 * which then sets up the list and starts the first load; pulling down reloads page one and
 * reaching the list end requests the next page. Each load also asks the server whether the
 * header's publish button should show. Results come back through the ProductContract.View
 * callbacks, which fill the adapter and switch the loading view between progress, empty, error and
 * hidden, while onDestroyView unbinds the views and lets the adapter unsubscribe.
 */
package com.pritefen.ui.product;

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
import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.RespProductDetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqCarouselEntity;
import com.pritefen.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.ui.product.adapter.ProductMaterialAdapter;
import com.pritefen.ui.product.third.ProductDetailsThirdMaterialActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.PictureSelectUtil;
import com.pritefen.utils.SelectMapsUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.SelectDialogFragment;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ProductMaterialNewFragment extends BaseFragment implements ProductContract.View, SelectDialogFragment.SelectDialogListener {

    private LayoutInflater mInflater;

    private ProductMaterialAdapter mMessageAdapter;
    private PagingListView mPagingListView;
    /**
     * Set from outside through setPresenter; while it is null, load does nothing, so neither the
     * material nor the publish-button request is sent.
     */
    private ProductContract.Presenter mPresenter;

    /**
     * Read from the "id" argument in onCreate and passed with every material request.
     */
    private String mMerchandiseId;

    /**
     * Replaced on each onCreateView and unbound in onDestroyView, which nulls the three view
     * fields below.
     */
    private Unbinder bind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance: getArguments() is read without a null check, so a
        // fragment built without arguments fails here.
        mMerchandiseId = getArguments().getString("id");
    }

    @Override
    public void setPresenter(ProductContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    public static ProductMaterialNewFragment newInstance(String id){
        ProductMaterialNewFragment fragment = new ProductMaterialNewFragment();
        Bundle b = new Bundle();
        b.putString("id", id);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_product_material_new_layout, container, false);
        // Binding must come before initData, which dereferences the bound header, list and loading
        // views right away.
        bind = ButterKnife.bind(this, root);
        initData();
        return root;
    }
    /**
     * Filled by the view binding and null between onDestroyView and the next onCreateView; the
     * asynchronous callbacks that touch them check for null first.
     */
    CommonHeadView commonHeadView;
    PullToRefreshPagingListView mPullToRefresh;
    LoadingView mLoadingView;
    @Override
    public void initData() {
        super.initData();
        commonHeadView.setTitle("推广素材");
        commonHeadView.setLayoutColor(R.color.white);
        commonHeadView.setRightBtnBackground(R.drawable.material_publish);
        if(BusinessUtils.isSelector()|| BusinessUtils.isSalerAndSeller()){
             commonHeadView.setRightBtnVisibility(View.VISIBLE);
        }
        commonHeadView.setRightBtnVisibility(View.VISIBLE);


        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only while the loading view's action shows the refresh label; any other
                // action text makes the click do nothing here.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        // The wrapper handles pull and refresh completion, while the inner paging list handles
        // load-more and the adapter.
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
        // Paging stays off until a response reports more items through setHasMore in
        // completeLoadProductMaterial.
        mPagingListView.setHasMore(false);
        mPagingListView.setDivider(null);
        mPagingListView.setDividerHeight(0);
        // Starts with no data; the first successful page fills it through update.
        mMessageAdapter = new ProductMaterialAdapter(getActivity(), null);
        mMessageAdapter.setFragment(this, mPagingListView);
        mPagingListView.setAdapter(mMessageAdapter);
        setOnScroControlImageLoader(mPagingListView);
        // The progress state stays until completeLoadProductMaterial, hideLoadingView or
        // showErrorView replaces it.
        mLoadingView.prepareLoading().show();
        isInit = true;
        load(true);

        setListener();
    }

    private void setListener(){
        commonHeadView.getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the publish picker only for the two roles checked here; for any other user
                // the click does nothing.
                if(BusinessUtils.isSalerAndSeller()||BusinessUtils.isSelector()){
                    SelectMapsUtils.seekPublishItem(getActivity(),ProductMaterialNewFragment.this);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible=true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible=false;
    }

    /**
     * Reloads page one only when the inherited checkLoad allows it.
     */
    public void initLoad() {
        if (checkLoad()) {
            load(true);
        }
    }

    /**
     * Only the first-page flag and the merchandise ID are passed; no page position is kept in this
     * fragment. Every load, including a next-page load, also re-requests the publish-button
     * visibility.
     */
    private void load(boolean isFirstPage) {
        if (mPresenter != null) {
            mPresenter.loadProductMeaterial(isFirstPage, mMerchandiseId);
            requestIsShowPublish();
        }
    }
    /**
     * 判断是否显示发布按钮,如果是推荐人身份就显示发布按钮
     */
    private void requestIsShowPublish(){
        // The button changes only when the request succeeds, the code equals Constants.COMPLETE
        // and the identity check passes; then salerpostmaterial equal to 1 shows it and any other
        // value, or missing data, hides it. Every other outcome leaves it as it was.
        RequestHandler.userCarousel(new ReqCarouselEntity(), new HttpTaskListener<RespCarouselEntity>(RespCarouselEntity.class) {
            @Override
            public void onResponse(RespCarouselEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        if (BusinessUtils.checkSelectIdentity()) {// 身份判断
                            if ((entity.data!=null) && (entity.data.salerpostmaterial == 1)) {
                                // 显示
                                if(commonHeadView!=null){
                                    // The response can arrive after onDestroyView has nulled the
                                    // header, hence the null checks around both visibility
                                    // changes.
                                    commonHeadView.setRightBtnVisibility(View.VISIBLE);
                                }

                            } else {
                                // 不显示
                                if(commonHeadView!=null){
                                    commonHeadView.setRightBtnVisibility(View.GONE);
                                }

                            }
                        }
                    }

                }

            }
        }, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls commonHeadView, mPullToRefresh and mLoadingView; the next onCreateView binds them
        // again.
        bind.unbind();

        mMessageAdapter.unsubscribe();

        // Sets the support Fragment's private mChildFragmentManager field to null by reflection;
        // if the field is absent or not accessible, the exception is logged and teardown carries
        // on.
        Field field = null;
        try {
            field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, null);
        } catch (NoSuchFieldException e) {
            Logger.exception(e);
        } catch (IllegalAccessException e) {
            Logger.exception(e);
        }
    }

    @Override
    public void completeLoadProductMaterial(boolean isFirstPage, boolean hasMore, RespSellerStoryMaterialEntity.ResSellerStory resSellerStory) {
        // Responses arriving while the fragment is not added are ignored entirely, flags included.
        if (isAdded()) {
            isOptioning = false;
            isLoad = true;
            // Without a bound view (destroyed, e.g. on the back stack) the result is dropped;
            // the next onCreateView reloads.
            if (mLoadingView == null) {
                return;
            }
            // First page with items replaces the list and hides progress; first page without items
            // shows the empty prompt; a later page hides progress and appends. A null result shows
            // the empty prompt only when the adapter holds nothing, so with 20 items on screen a
            // null next-page result keeps them and only updates paging below.
            if (resSellerStory != null) {
                if (isFirstPage) {
                    List datas = new ArrayList<>();
                    if(resSellerStory !=null && resSellerStory.presentation !=null
                            && !TextUtils.isEmpty(resSellerStory.presentation.sellerid) ){
                        datas.add(resSellerStory.presentation);
                    }
                    if (resSellerStory.data != null && resSellerStory.data.size() > 0) {
                        mMessageAdapter.update(resSellerStory.data);
                        mLoadingView.hide();
                    } else {
                        mLoadingView.prepareEmptyPrompt(R.drawable.no_seek_publish, R.string.product_mer_empty).show();
                    }
                } else {
                    mLoadingView.hide();
                    mMessageAdapter.addAll(resSellerStory.data);
                }


            } else {
                if (mMessageAdapter != null && mMessageAdapter.getCount() == 0) {
                    mLoadingView.prepareEmptyPrompt(R.drawable.no_seek_publish, R.string.product_mer_empty).show();
                }
            }
            // Runs on every branch, so the pull indicator stops and paging follows hasMore even
            // when the result was null.
            mPagingListView.setHasMore(hasMore);
            mPullToRefresh.onRefreshComplete();
        }
    }

    /**
     * Empty callbacks here and further down belong to ProductContract.View and have no effect in
     * this material list.
     */
    @Override
    public void loadProductDetailUrl(RespProductDetailPageEntity respProductDetailPageEntity) {

    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Hides both the dialog and the inline loading view; any exception thrown here, such as
        // from a loading view already nulled by unbind, is caught and dropped.
        if (isAdded()) {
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
    public void completeCreategroupon(int grouponId, String merchandiseId, String copyUrl) {

    }

    @Override
    public void completeloadProductDetailInfo(RespProductDetailEntity respProductDetailEntity) {

    }

    /**
     * Shows the loading dialog and requests a groupon for the merchandise and modes. The dialog is
     * hidden as soon as any response arrives; only a successful status with code COMPLETE and
     * non-null data passes the new groupon ID, the same modes and isActivity, and the copy URL to
     * the adapter and shows the success toast, while every other outcome shows the failure toast.
     */
    public void create(String merchandiseId, String modes, final boolean isActivity) {
        getLoadingDialog().show();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(merchandiseId, modes), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity respCreategrouponEntity, ResponseStatus status) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)) {
                    if (respCreategrouponEntity.code == Constants.COMPLETE) {
                        if(respCreategrouponEntity!=null && respCreategrouponEntity.data!=null) {
                            mMessageAdapter.create(respCreategrouponEntity.data.grouponid, modes, isActivity, respCreategrouponEntity.data.copyurl);
                            BusinessUtils.createSucceedToast();
                        }else{
                            BusinessUtils.createFailToast();
                        }
                    }else{
                        BusinessUtils.createFailToast();
                    }
                } else {
                    BusinessUtils.createFailToast();
                }
            }
        }, this);
    }

    @Override
    public void alertMessage(String title, String message, String info, String text) {

    }

    @Override
    public void completeProductShare(boolean refresh, boolean hasMore, RespProductShareEntity.RespProductShare data) {

    }

    @Override
    public void completeSaveShareImage() {

    }

    @Override
    public void completeDeliverRegion(RespPCDEntity respAreaEntity) {

    }

    @Override
    public void completeEditgroupon(String id) {

    }

    /**
     * 对话框的回掉
     * @param tag
     * @param key
     * @param value
     */
    @Override
    public void onDialogSelectClick(CharSequence tag, CharSequence key, String value) {

        // Only key selects the action; tag and value are not read. Each branch acts only when the
        // host activity is ProductDetailsThirdMaterialActivity, and any other key or host does
        // nothing.
        String str = String.valueOf(key);
        if (TextUtils.equals("video",str)) {
            if(getActivity()!=null && getActivity() instanceof ProductDetailsThirdMaterialActivity){
                PictureSelectUtil.toVideo((ProductDetailsThirdMaterialActivity)getActivity());
            }
        } else if (TextUtils.equals("camera",str)) {
            if(getActivity()!=null && getActivity() instanceof ProductDetailsThirdMaterialActivity){
                PictureSelectUtil.toAlbum((ProductDetailsThirdMaterialActivity)getActivity(),9,false);
            }
        }
    }


    @Override
    public void detach() {
        // Forwarded only when a presenter has been set; otherwise nothing happens.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        // Returns null while the fragment is not attached to a context.
        return getContext();
    }

    @Override
    public void showErrorView() {
        // Shows the I/O error prompt only while added and bound; exceptions from the loading view
        // are caught and dropped.
        if (isAdded() && mLoadingView != null) {
            try {
                mLoadingView.prepareIOErrPrompt().show();
            } catch (Exception e) {
            }
        }
    }
}
