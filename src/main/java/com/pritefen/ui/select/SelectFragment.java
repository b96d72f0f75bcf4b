/*
 * Shows a paged, pull-to-refresh list of product lines for the current city, loaded through a
 * presenter and reloaded when the location changes. A pull-down calls load(true) and reaching the
 * list end calls load(false); both go to mPresenter, whose results return through
 * completeMerchandise to replace or extend the adapter data. LocationEngine city changes pass
 * through changeNotify, checkCityChange and changeCity. changeCity records the new city id and
 * either reloads at once or, while hidden, sets mCheckUpdate so that setUserVisibleHint reloads
 * later. Views must be bound in onCreateView before initData runs. onDestroyView releases the
 * adapter, the bindings, the location registration and the presenter.
 */
package com.pritefen.ui.select;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.msg.GroupManagerMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.LocationEngine;
import com.pritefen.engine.MerchandiseStatusEngine;
import com.pritefen.engine.ProductTagEngine;
import com.pritefen.protocol.entity.CityEntity;
import com.pritefen.protocol.entity.ProductDetailsEntity;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.ui.select.adapter.SelectAdapter;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

public class SelectFragment extends BaseFragment implements SelectContract.View, LocationEngine.LocationCallback{
    private Unbinder bind;
    /**
     * These three fields are package-private so that SelectFragment_ViewBinding can assign and
     * clear them.
     */
    PullToRefreshPagingListView mPullToRefresh;
    LoadingView mLoadingView;
    FrameLayout mLayoutFramelayout;
    /**
     * Returned as this fragment's subclassTag, so it stays null until setTtile is called.
     */
    private String mTitle;
    private PagingListView mPagingListView;
    private SelectAdapter mPagingListViewAdapter;

    private SelectContract.Presenter mPresenter;

    private CityEntity mTempCityInfo;

    public void setTtile(String title){
        this.mTitle = title;
    }

    @Override
    public String subclassTag() {
        return mTitle;
    }

    /**
     * mCitiyID is the city of the last completed load and mNewCitiyID the city last requested.
     * completeMerchandise copies the new id into the old only after data arrives, or after a
     * header refresh comes back empty.
     */
    private String mCitiyID;
    private String mNewCitiyID;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible is the inherited flag that changeCity reads to decide between loading now and
        // deferring the load.
        isVisible = isVisibleToUser;
        // A city change that arrived while hidden is loaded here, the first time the fragment
        // becomes visible.
        if(isVisible && mCheckUpdate){
            load(true);
        }
    }

    /**开始轮循*/
    @Override
    public void startSyncMerchandsie(){
        super.startSyncMerchandsie();
        // Syncing is skipped until initData has created the adapter and the adapter returns a data
        // list.
        if(null != mPagingListViewAdapter && null != mPagingListViewAdapter.getData()){
            synchMerchandsie(Logger.makeTag(hashCode()), refreshMerchandise(), mPagingListViewAdapter.getData());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selection_layout, container, false);
        bind = ButterKnife.bind(this,view);
        initData(inflater);
        return view;
    }

    @Override
    public void alertMessage(String title, String msg, String btnOkText,String btnCancelText){
    }

    @Override
    public void onDialogPositiveClick(String tag) {

    }

    @Override
    public void onDialogNegativeClick(String tag) {
        // The tag matches the one passed by startChangeCitiyDialog, so only that dialog's negative
        // button resets the location city.
        if(TextUtils.equals("changecity",tag)){
            LocationEngine.getInstante().setLocationCityInfo();
        }
    }

    /**
     * mCheckUpdate means a city reload is owed because the fragment was hidden. mChangeCityStatus
     * turns true once, after the first load completes.
     */
    private boolean mCheckUpdate, mChangeCityStatus;

    public void initData(final LayoutInflater inflater) {

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action reloads only when it shows the refresh label, so actions on other
                // prompts do nothing here.
                if(TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))){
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

        // The adapter starts with no data, and paging stays off until the first
        // completeMerchandise passes hasMore.
        mPagingListViewAdapter = new SelectAdapter(getActivity(), null);
        mPagingListViewAdapter.setFragment(this);
        mPagingListView.setAdapter(mPagingListViewAdapter);
        mPagingListView.setSelector(R.color.transparent);
        mPagingListView.setHasMoreItems(false);
        mPagingListView.setOverlayHeight(0, (int) getResources()
                .getDimension(R.dimen.head_bar_height));
        setOnScroControlImageLoader(mPagingListView);
        // Registration is undone in onDestroyView. If location has not succeeded yet, the first
        // load waits for changeNotify.
        LocationEngine.getInstante().register(this);
        if(LocationEngine.getInstante().isLocationSucceed()){
            load(true);
        }
    }

    /**刷新*/
    private void load(boolean isHeader){
        // Does nothing until setPresenter has supplied a presenter.
        if(null != mPresenter) {
            mPresenter.loadMerchandise(isHeader);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is unsubscribed and the views unbound, which nulls the bound fields. The
        // fragment is then unregistered so no location callback reaches a destroyed view, and last
        // the presenter is detached.
        mPagingListViewAdapter.unsubscribe();
        bind.unbind();
        LocationEngine.getInstante().unRegister(this);
        detach();
    }

    @Override
    public void completeCategory(boolean isRefresh, String version){

    }

    @Override
    public void completeMerchandiseDetails(ProductDetailsEntity entity){

    }

    @Override
    public void completeNavigation(List<RespNavigationEntity.Navigation>  datas){

    }

    @Override
    public void completeMerchandise(boolean isHaderFresh, boolean hasMore, List<ProductLine> datas) {
        // Results that arrive after the fragment has left its activity are dropped.
        if(isAdded()) {
            if(null != datas && datas.size() > 0){
                mLoadingView.hide();
                ProductTagEngine.getInstante().builderTag(datas);
                // A header refresh replaces the list, while a page load appends to it.
                if(isHaderFresh){
                    mPagingListViewAdapter.update(datas);
                }else{
                    mPagingListViewAdapter.addAll(datas);
                }
                // A successful load clears the pending reload and commits the requested city as
                // current.
                mCheckUpdate = false;
                mCitiyID = mNewCitiyID;
            }else{
                // An empty result shows the empty prompt only if the list is empty or this was a
                // header refresh. An empty page load keeps the existing items.
                if(null == mPagingListViewAdapter || mPagingListViewAdapter.getCount() == 0){
                    mLoadingView.prepareEmptyPrompt().show();
                }else{
                    if(isHaderFresh) {
                        //下拉刷新无数据
                        mCheckUpdate = false;
                        mCitiyID = mNewCitiyID;
                        mLoadingView.prepareEmptyPrompt().show();
                    }
                }
            }

            /**首次加载完成后检查城市是否改变*/
            if (!mChangeCityStatus) {
                mChangeCityStatus = true;
                LocationEngine.getInstante().isChangeInfo();
            }
            // Paging state and the refresh animation are reset on every completed load.
            mPagingListView.setHasMore(hasMore);
            mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public void completeCreategroupon(String tag, int groupId, String merchandiseId, boolean autoShare, String url) {
        // Responds only to requests tagged with this fragment's hash code and ignores all other
        // tags.
        if(TextUtils.equals(tag, String.valueOf(hashCode()))) {
            /**开团成功,发布新团消息*/
            new GroupManagerMsg(String.valueOf(hashCode()), String.valueOf(groupId), merchandiseId, GroupManagerMsg.CREATE_GROUP, url).publish();
            if (autoShare) {
                mPagingListViewAdapter.startShare(merchandiseId);
            }
        }
    }

    @Override
    public void completeClosegroupon(String tag, String merchandiseId) {
        if(TextUtils.equals(tag, String.valueOf(hashCode()))) {
            // The row is marked closed in the adapter first, and then the closed state is recorded
            // in MerchandiseStatusEngine.
            mPagingListViewAdapter.refreshGroupon(GroupManagerMsg.CLOSE_GROUP, 0L, merchandiseId, "", "");
            /**关闭团,保存关团状态*/
            MerchandiseStatusEngine.getInstante().addCloseTask(merchandiseId);
        }
    }

    @Override
    public void setPresenter(SelectContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show(false);
    }

    @Override
    public void hideLoadingView() {
        // Hiding the loading view also stops any pull-to-refresh animation still running.
        if(isAdded()) {
            super.getLoadingDialog().hide();
            if(null != mPullToRefresh){
                mPullToRefresh.onRefreshComplete();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        super.showToast(message);
    }

    @Override
    public void detach() {
        if(null != mPresenter){
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void showErrorView() {
        if(isAdded()){
            // The IO error prompt appears only over an empty list, so items already shown stay
            // visible after a failed load.
            if(mPagingListViewAdapter.getCount() == 0){
                if(null != mLoadingView){
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
            if(null != mPullToRefresh){
                mPullToRefresh.onRefreshComplete();
            }
        }
    }

    @Override
    public void changeNotify(CityEntity data) {
        // A null city is ignored.
        if (null == data) return;
        checkCityChange(data);
    }

    public void startChangeCitiyDialog(CityEntity data) {
        mTempCityInfo = data;
        // The "changecity" tag links this dialog to onDialogNegativeClick.
        startMessageDialog("", YHDXUtils.getFormatResString(R.string.location_change, data.getName()), "取消", "切换", "changecity");
    }

    public void checkCityChange(CityEntity data) {
        boolean isPreLocation = data.isPreLocation;
        Logger.d("LocationEngine", "changeNotify" + data.getName());
        // Pre-location data reloads only when LocationEngine reports no city change. Any other
        // location update goes straight to changeCity.
        if (isPreLocation) {/**预定位提示*/
            boolean changeInfo = LocationEngine.getInstante().isChangeInfo();
            Logger.d("LocationEngine", "当前城市是否改变：" + changeInfo);
            if (!changeInfo) {
                Logger.d("LocationEngine", "刷新数据" + data.getName());
                changeCity(data);
            }
        } else {
            Logger.d("LocationEngine", "刷新数据" + data.getName());
            changeCity(data);
        }
    }

    public void changeCity(CityEntity data) {
        // Suppose mCitiyID is "A". For id "A" nothing happens. For id "B", mNewCitiyID becomes
        // "B", and the list loads at once if visible or else at the next setUserVisibleHint(true).
        // Because mCitiyID starts null, the first non-null id always triggers a load.
        if(!TextUtils.equals(mCitiyID, data.getId())){
            mNewCitiyID = data.getId();
            if(isVisible){
                load(true);
            }else{
                mCheckUpdate = true;
            }
        }
    }
}
