/*
 * Shows one material library tab as a pull-to-refresh paging list, configured by the type, tid and
 * cid arguments set in newInstance and read back in onCreate. initData wires refresh, load-more
 * and retry actions to load(), which asks MateriaLibraryPresenter for either the favourite
 * collection or the material list. The presenter answers through completeMaterialList or
 * completeMaterialOfficialCollection, which fill MaterialLibraryAdapter and decide whether paging
 * continues. Once rows arrive, countTimerHandler starts a one-second CountDownTimer that redraws
 * the adapter. Scrolling, visibility and lifecycle callbacks pause or restart that timer, and an
 * AfterSaleMsg event forces a fresh reload.
 */
package com.pritefen.ui.materiallibrary;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.AfterSaleMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.LocationEngine;
import com.pritefen.protocol.entity.resp.RespMaterialListEntity;
import com.pritefen.protocol.entity.resp.RespMaterialOfficialEntity;
import com.pritefen.protocol.entity.resp.RespMaterialTopicListEntity;
import com.pritefen.ui.materiallibrary.adapter.MaterialLibraryAdapter;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

public class MaterialLlibrarysFragment extends BaseFragment implements MaterialLibraryContract.View {

    public final static String TAG = MaterialLlibrarysFragment.class.getSimpleName().toString();
    private Unbinder bind;
    PullToRefreshPagingListView mPulltorefreshListview;
    RelativeLayout mLayoutFramelayout;
    LoadingView mLoadingView;
    private PagingListView mPagingListView;
    private MaterialLibraryAdapter mAdapter;
    private String type;
    private String tid;
    private String cid;
    private boolean isCreateView;
    private int mPayOrder;
    private MateriaLibraryPresenter mPresenter;
    private String mOrderId;
    private String mSelectOrderID;
    private boolean isVisible = false;
    protected CountDownTimer mPromotionCountDownTimer;
    /**
     * 3600 * 1000 ms is one hour, the length of each countdown before onFinish chains the next
     * one.
     */
    private long mMaxCountDownTimer = 3600 * 1000;
    /**
     * Tick interval of 1000 ms, so the adapter redraws about once a second while the timer runs.
     */
    private long mIllisUntilFinished = 1000;
    private String mMerchandiseId;
    private String mExpressId;
    private String mImageUrl;
    private boolean mShareRequest = false;

    /**
     * Subscribed as soon as the fragment object is built and unsubscribed only in onDestroy.
     * Because onDestroyView nulls mPresenter, an AfterSaleMsg arriving after the view is gone
     * reaches load() and does nothing.
     */
    private EventHub.Subscriber<AfterSaleMsg> mAfterSaleMsg = new EventHub.Subscriber<AfterSaleMsg>() {
        @Override
        public void onPublish(AfterSaleMsg data) {
            // Exceptions from the reload are logged here rather than thrown back into the event
            // publisher.
            try{
                load(true);
            }catch (Exception e){
                Logger.exception(e);
            }
        }
    }.subsribe();

    /**
     * Arguments are stored under the keys "type", "tid" and "cid", which onCreate reads back.
     * onCreate runs before onCreateView, so the values are already set when initData passes them
     * to the adapter.
     */
    public static MaterialLlibrarysFragment newInstance(String type, String tid, String cid) {
        MaterialLlibrarysFragment mFragment = new MaterialLlibrarysFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("tid", tid);
        bundle.putString("cid", cid);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_materiallibrary_status_layout, container, false);
        // ButterKnife fills mPulltorefreshListview, mLoadingView and mLayoutFramelayout through
        // MaterialLlibrarysFragment_ViewBinding. This must happen before initData, which
        // dereferences them.
        bind = ButterKnife.bind(this, view);
        isCreateView = true;
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPulltorefreshListview.getRefreshableView();
        mLoadingView.prepareLoading().show();
        // The presenter is created before the adapter because the adapter constructor receives it.
        mPresenter = new MateriaLibraryPresenter(this);
        PullToRefreshHelper.setLoadingDrawable(mPulltorefreshListview, getResources());
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only reloads when the loading view's button shows the refresh text, so
                // taps on other prompt actions are ignored.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        mPulltorefreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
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
        mAdapter = new MaterialLibraryAdapter(getActivity(), null, type, mPresenter, mPagingListView);
        mAdapter.setMaterialLlibrarysFragment(this);
        mAdapter.setCid(cid);
        mAdapter.setTid(tid);
        mAdapter.setType(type);
        mPagingListView.setAdapter(mAdapter);
        // Paging stays off until a response with rows turns it on, so load-more cannot fire before
        // the first page has arrived.
        mPagingListView.setHasMore(false);
        /**
         * 活动滑动状态和停止状态
         */
        mPagingListView.setOnScrollListener(new AbsListView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Countdowns stop while the list flings and restart once it settles; touch
                // scrolling leaves the timer as it is.
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        //停止
                        resumeCountTime();
                        break;
                    case SCROLL_STATE_FLING:
                        //滑动
                        pauseCounTime();
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        isInit = true;
        // A "details" tab loads straight away even when checkLoad() is false; other tabs wait for
        // checkLoad() here or in setUserVisibleHint.
        if (checkLoad() || TextUtils.equals(type, "details")) {
            load(true);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.v(getClass().getName(), "setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (checkLoad()) {
            load(true);
        } else if (isVisible && isInit && isLoad) {
            if (isVisible) {
                if (isCreateView) {
                    Logger.d(TAG, "mPayOrder" + mPayOrder + "onHiddenChanged " + isVisible);
                    if (mAdapter != null && mAdapter.getCount() > 0 && mAdapter.isCountTimer()) {
                        resumeCountTime();
                    } else {
                        pauseCounTime();
                    }
                }
            } else {
                Logger.d(TAG, "mPayOrder" + mPayOrder + "onHiddenChanged " + isVisible);
                pauseCounTime();
            }
        }
    }

    private void load(boolean isRefresh) {
        // The refresh flag goes to the presenter and returns in the completion callback, where it
        // chooses between the adapter's post and post...All methods. Type "favorite" requests the
        // official collection; every other type requests the material list for tid, cid and the
        // current city id from LocationEngine.
        if (mPresenter != null) {
            if (TextUtils.equals(type, "favorite")) {
                mPresenter.loadMaterialOfficialCollection(isRefresh);
            } else {
                mPresenter.loadMaterialList(isRefresh, tid, cid, LocationEngine.getInstante().getCity().getId());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseCounTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the foreground restarts the countdown only when there are rows that need
        // it.
        if (mAdapter != null && mAdapter.getCount() > 0 && mAdapter.isCountTimer()) {
            resumeCountTime();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, as newInstance ensures.
        type = getArguments().getString("type");
        tid = getArguments().getString("tid");
        cid = getArguments().getString("cid");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscription made when the field was initialized.
        mAfterSaleMsg.unsubscribe();
    }

    public void emptyShow() {
        mLoadingView.prepareEmptyPrompt().show();
    }

    @Override
    public void showLoadingView() {
        if (getLoadingDialog() != null) {
            super.getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null) {
            super.getLoadingDialog().hide();
        }
    }

    @Override
    public void alertMessage(String title, String message, String confirm, String cancel) {
        super.startMessageDialog(title, message, confirm, cancel, "");
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void showErrorView() {
        if (isAdded()) {
            // An error prompt replaces the list only when nothing is shown yet, so rows already on
            // screen stay visible after a failed refresh or page load.
            if (mAdapter == null || mAdapter.getCount() == 0) {
                if (mLoadingView != null) {
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
        }
    }

    @Override
    public void detach() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the three bound view fields back to null.
        bind.unbind();
        if (mPresenter != null) {
            // Dropping the presenter makes load() a no-op until initData creates a new one.
            mPresenter.detach();
            mPresenter = null;
        }
        if (mAdapter != null) {
            mAdapter.unsubscribe();
        }
        // The timer is cancelled and forgotten, so the next countTimerHandler call creates a fresh
        // one.
        pauseCounTime();
        mPromotionCountDownTimer = null;
    }

    /**
     * Creates a timer only when the adapter asks for countdowns and none exists, so calling this
     * after every page does not stack timers. onTick redraws rows through updateView. onFinish
     * clears the field and calls back in, so another hour starts if the adapter still needs it.
     */
    public void countTimerHandler(){
        if(mAdapter.isCountTimer() && mPromotionCountDownTimer == null){
            mPromotionCountDownTimer = new CountDownTimer(mMaxCountDownTimer, mIllisUntilFinished) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mAdapter.updateView();
                }

                @Override
                public void onFinish() {
                    mPromotionCountDownTimer = null;
                    countTimerHandler();
                }
            };
            mPromotionCountDownTimer.start();
        }
    }

    /**
     * cancel leaves the field set, and that is what lets resumeCountTime restart it.
     */
    public void pauseCounTime() {
        if (mPromotionCountDownTimer != null) {
            mPromotionCountDownTimer.cancel();
        }
    }

    /**
     * On an Android CountDownTimer, start() begins a new countdown of the full duration, so a
     * resumed timer runs a full hour from that moment.
     */
    public void resumeCountTime() {
        if (mPromotionCountDownTimer != null) {
            mPromotionCountDownTimer.start();
        }
    }

    @Override
    public void setPresenter(MaterialLibraryContract.Presenter presenter) {

    }

    @Override
    public void completeMaterialList(boolean refresh, int page, RespMaterialListEntity entity) {
        // The response is dropped when the fragment is no longer attached to its activity.
        if(isAdded()){
            isOptioning = false;
            isLoad = true;
            mLoadingView.hide();
            if(entity != null){
                if(entity != null && entity.data != null && entity.data.size() > 0){
                    // With exactly one entry the adapter switches to ITEM_SUBJECT, taking that
                    // entry as the subject and its mlist as the rows. With two or more entries it
                    // switches to ITEM_LIST, and the entries themselves become rows. For example,
                    // data of size 1 gives one subject with its materials, and size 3 gives three
                    // list rows.
                    if(entity.data.size() == 1){
                        mAdapter.setTypeItem("ITEM_SUBJECT");
                        if(entity.data != null && entity.data.size() > 0){
                            mAdapter.setMaterialEntity(entity.data.get(0));
                            List<RespMaterialListEntity.Material> mlist = entity.data.get(0).mlist;
                            if(refresh){
                                mAdapter.postMaterial(mlist);
                            }else{
                                mAdapter.postMaterialAll(mlist);
                            }
                        }
                    }else{
                        mAdapter.setTypeItem("ITEM_LIST");
                        if(refresh){
                            mAdapter.post(entity.data);
                        }else{
                            mAdapter.postAll(entity.data);
                        }
                    }
                    mPagingListView.setHasMore(true);
                    mPulltorefreshListview.onRefreshComplete();
                    countTimerHandler();
                }else{
                    // For an empty response, the empty prompt appears when nothing is shown, and
                    // also on a refresh even if old rows remain; paging then stops.
                    if (mAdapter == null || mAdapter.getCount() == 0) {
                        emptyShow();
                    } else {
                        if (refresh) {
                            emptyShow();
                        }
                    }
                    mPagingListView.setHasMore(false);
                    mPulltorefreshListview.onRefreshComplete();
                }
            }else{
                // A null entity is treated as a network failure and shows the IO error prompt.
                mLoadingView.prepareIOErrPrompt().show();
            }
            // The final paging decision compares the adapter's row count with page and overrides
            // the values set above. With 5 rows and page 10, 5 < 10 keeps paging on; with 10 or
            // more rows it stops.
            if (mAdapter.getCount() >= page) {
                mPagingListView.setHasMore(false);
            } else {
                mPagingListView.setHasMore(true);
            }
            mPulltorefreshListview.onRefreshComplete();
        }
    }

    @Override
    public void completeMaterialCollection() {

    }

    @Override
    public void completeMaterialShare() {

    }

    @Override
    public void completeMaterialOfficialCollection(boolean refresh, int page, RespMaterialOfficialEntity entity) {
        if (isAdded()) {
            isOptioning = false;
            isLoad = true;
            mLoadingView.hide();
            if (entity != null) {
                // Every non-null favourite response puts the adapter in ITEM_FAVORITE mode, with
                // rows taken from entity.data.mlist.
                mAdapter.setTypeItem("ITEM_FAVORITE");
                if(entity != null && entity.data != null && entity.data.mlist != null && entity.data.mlist.size() > 0){
                    if(refresh){
                        mAdapter.postMaterial(entity.data.mlist);
                    }else{
                        mAdapter.postMaterialAll(entity.data.mlist);
                    }
                    // On success, ending the refresh and setting paging are left to the shared
                    // steps after the null check.
                    countTimerHandler();
                }else{
                    if (mAdapter == null || mAdapter.getCount() == 0) {
                        emptyShow();
                    } else {
                        if (refresh) {
                            emptyShow();
                        }
                    }
                    mPagingListView.setHasMore(false);
                    mPulltorefreshListview.onRefreshComplete();
                }
            } else {
                mLoadingView.prepareIOErrPrompt().show();
            }
            if (mAdapter.getCount() >= page) {
                mPagingListView.setHasMore(false);
            } else {
                mPagingListView.setHasMore(true);
            }
            mPulltorefreshListview.onRefreshComplete();
        }
    }

    @Override
    public void completeMaterialTopicList(List<RespMaterialTopicListEntity.TopicList> topicList) {

    }
}
