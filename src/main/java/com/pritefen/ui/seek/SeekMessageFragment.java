/*
 * Shows a seller's stories in a pull-to-refresh paging list, backed by a SeekMessageAdapter and
 * filled through a SeekPresenter. A pull-down, the loading view's refresh button and the
 * visibility or init checks call load(true); reaching the list end calls load(false). load asks
 * the presenter for "seller" stories of the user id held in the arguments. completeSellerStory
 * then replaces or appends the rows and stops the refresh. An optional parent SeekUserInfoFragment
 * refreshes its header on later loads and is told when a load completes. create and close send
 * groupon requests directly and report the result with toasts.
 */
package com.pritefen.ui.seek;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseSrollabFragment;
import com.pritefen.R;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqClosegrouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.protocol.entity.resp.RespClosegrouponEntity;
import com.pritefen.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.seek.adapter.SeekMessageAdapter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.SeekHeaderView;
import com.pritefen.view.SelectDialogFragment;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;
import com.pritefen.view.scrollableLayout.recyclerloadmore.EndlessRecyclerOnScrollListener;

public class SeekMessageFragment extends BaseSrollabFragment implements SeekContract.View, SeekHeaderView.OnClickListener, SelectDialogFragment.SelectDialogListener {

    private Unbinder bind;

    /**
     * Set when a page reply is null. While it is set, load(false) sends nothing, and only
     * load(true) clears it.
     */
    private boolean mNoMore=false;

    /**
     * Stays false until the first load that has a parent fragment, so that first load skips the
     * header refresh.
     */
    private boolean mFrisetFlag=false;

    private boolean mRefresh;

    private SeekMessageAdapter mSeekUserInfoAdapter;

    private SeekContract.Presenter mSeekPresenter;

    @BindView(R.id.team_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private PagingListView mPagingListView;

    /**
     * Parent set through setBaseFragment. While it is null, load and refreshComplete make no calls
     * to it.
     */
    private SeekUserInfoFragment mSeekUserInfoFragment;

    /**
     * Seller user id read from the arguments in onCreate and sent with every story request.
     */
    private String mUserId;

    private View view;

    /**
     * Handler() binds to the looper of the thread that constructs the fragment; it is passed to
     * the presenter.
     */
    private Handler handler = new Handler();

    /**
     * onCreate reads the "id" argument from getArguments(), so the fragment must be created here
     * or given the same Bundle.
     */
    public static SeekMessageFragment newInstance(String userId) {
        SeekMessageFragment fragment = new SeekMessageFragment();
        Bundle args = new Bundle();
        args.putString("id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setBaseFragment(SeekUserInfoFragment seekUserInfoFragment) {
        this.mSeekUserInfoFragment = seekUserInfoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_seek_tab_layout,null);
        bind = ButterKnife.bind(this, view);
        initRecyclerView(view);
        return view;
    }

    /**
     * Records visibility and asks the base checkLoad whether to refresh. initRecyclerView does the
     * same after setting isInit, so the first load can start from either path.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (checkLoad()) {
            load(true);
        }
    }

    public void initRecyclerView(View view){

        // The presenter is created only after the views are bound, with this fragment as its view.
        mSeekPresenter = new SeekPresenter(this,handler);

        mPagingListView = mPullToRefresh.getRefreshableView();

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only while the button shows the refresh text; any other action text on
                // it does nothing here.
                if (TextUtils.equals(mLoadingView.getActionText(), SeekMessageFragment.this.getString(R.string.common_refresh_btn_text))) {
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
        // Paging stays off until a page reply sets it from canLoadMore.
        mPagingListView.setHasMore(false);
        // The adapter starts with no data, so the first load shows the full loading view.
        mSeekUserInfoAdapter = new SeekMessageAdapter(getActivity(),null);
        mSeekUserInfoAdapter.setFragment(this,mPagingListView);
        mPagingListView.setAdapter(mSeekUserInfoAdapter);
        isInit = true;
        if (checkLoad()) {
            load(true);
        }
    }

    @Override
    public View getScrollableView() {
        return mPagingListView;
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * refresh=true clears mNoMore, so a refresh always requests again, even after a null
     * response. Once mNoMore is set, load(false) sends nothing.
     */
    public void load(boolean refresh) {
        if (refresh) {
            mNoMore=false;
        }
        // The header is refreshed on every load except the first one.
        if(mSeekUserInfoFragment!=null){
            if(mFrisetFlag){
                mSeekUserInfoFragment.refreshHeade();
            }else {
                mFrisetFlag=true;
            }
        }
        if(!mNoMore) {
            // The full loading view appears only while the adapter is empty, so refreshing a
            // filled list keeps its rows on screen.
            if (mSeekUserInfoAdapter.getData() == null || mSeekUserInfoAdapter.getData().size() == 0) {
                mLoadingView.prepareLoading().show();
            }
            mSeekPresenter.loadSellerStory(refresh, "seller", mUserId);
        }
    }

    @Override
    public void pullToRefresh() {
        load(true);
    }

    /**
     * Only forwards completion to the parent fragment, if one is set.
     */
    @Override
    public void refreshComplete() {
        if(mSeekUserInfoFragment!=null){
            mSeekUserInfoFragment.refreshComplete();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mUserId = args.getString("id");
    }

    /**
     * Detaches and drops the presenter, then clears the bound fields. A second unbind would throw.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mSeekPresenter!=null) {
            mSeekPresenter.detach();
            mSeekPresenter = null;
        }
        bind.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void completeCarousel(boolean clearn, RespCarouselEntity.CarouselEntity info) {

    }

    @Override
    public void completeSellerLists(boolean clearn, RespSellerListsEntity list) {

    }

    @Override
    public void completeMerchandise(boolean clearn, boolean canLoadMore, RespSellerMerchandiseEntity.SellerMerchandiseEntity list) {

    }

    @Override
    public void completeMerchlist(boolean clearn, RespMerchlistEntity list) {

    }

    @Override
    public void completeCreategroupon(String grouponId,int promotionsNumber,String promotionMerchandiseId,boolean isSuccess,String message) {
    }

    @Override
    public void completeClosegroupon(String grouponId,String message) {

    }

    @Override
    public void completeCreatestory(RespCreatestoryEntity info) {
    }

    /**
     * Runs for each page reply. If the fragment is no longer added, only refreshComplete runs, so
     * the parent still stops its indicator. A null reply sets mNoMore, and the empty prompt shows
     * only when no rows exist. For example, a null refresh reply on a list holding 20 rows keeps
     * those 20 rows, shows no prompt and blocks load(false) until the next refresh.
     */
    @Override
    public void completeSellerStory(boolean clearn, boolean canLoadMore, RespSellerStoryEntity.ResSellerStory list) {
        if (isAdded()) {

            isOptioning = false;
            isLoad = true;
            mPullToRefresh.onRefreshComplete();
            mLoadingView.hide();
            if (list != null) {
                // When clearn is true the old rows are replaced; when it is false the page is
                // appended after them.
                if (clearn) {
                    mSeekUserInfoAdapter.clear();
                    mSeekUserInfoAdapter.addAll(list.data);
                }else{
                    mSeekUserInfoAdapter.addAll(list.data);
                }
                // canLoadMore from the reply decides whether the list keeps offering load-more.
                mPagingListView.setHasMore(canLoadMore);
            } else {
                mNoMore=true;
                if (mSeekUserInfoAdapter.getData() == null || mSeekUserInfoAdapter.getData().size() == 0) {
                    mLoadingView.prepareEmptyPrompt().show();
                }
            }
        }
        refreshComplete();
    }

    @Override
    public void setPresenter(SeekContract.Presenter presenter) {
        // Replaces the presenter built in initRecyclerView; onDestroyView detaches whichever one
        // is set last.
        this.mSeekPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String message) {
        super.showToast(message);
    }

    /**
     * Detaches the presenter but keeps the reference, unlike onDestroyView, which also sets it to
     * null.
     */
    @Override
    public void detach() {
        if(mSeekPresenter!=null){
            mSeekPresenter.detach();
        }
    }

    @Override
    public void alertMessage(String title, String message, String positive, String negative) {

    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void onClick(int whichButton) {

    }

    @Override
    public void onDialogSelectClick(CharSequence tag, CharSequence key, String value) {

        // String.valueOf turns a null key into "null", so the comparisons below never get a null.
        String temp = String.valueOf(key);

        if (TextUtils.equals("video", temp)) {

        } else if (TextUtils.equals("camera", temp)) {

            if(getActivity()!=null&&getActivity() instanceof MainActivity){

                MainActivity activity= (MainActivity) getActivity();
            }
        }
    }

    @Override
    public void showErrorView() {

    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener(2) {
        @Override
        public void onLoadMore(View centerView) {
            super.onLoadMore(centerView);
            load(false);
        }
    };

    /**
     * Shows the loading dialog and sends a create-groupon request. The dialog is hidden first on
     * each reply. On a successful status with code COMPLETE and data, the new groupon id and copy
     * url go to the adapter with the given merchandise id and creator flag, and the success toast
     * shows. A failed status, another code or missing data shows the failure toast instead.
     */
    public void create(String grouponid, String merchandiseid, boolean creator) {
        getLoadingDialog().show();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(grouponid, merchandiseid), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity entity, ResponseStatus status) {
            getLoadingDialog().hide();
            if (ResponseStatus.isSucceed(status)) {
                if(entity.code == Constants.COMPLETE){
                    if (entity != null && entity.data != null) {
                        mSeekUserInfoAdapter.create(entity.data.grouponid, merchandiseid, creator, entity.data.copyurl);
                        BusinessUtils.createSucceedToast();
                    } else {
                        BusinessUtils.createFailToast();
                    }
                }else{
                    BusinessUtils.createFailToast();
                }
            } else {
                BusinessUtils.createFailToast();
            }
            }
        },this);
    }

    /**
     * A successful HTTP reply whose code is not COMPLETE shows the failure toast.
     */
    public void close(String grouponid, String merchandiseid, boolean creator) {
        getLoadingDialog().show();
        // String.valueOf sends a null grouponid as the text "null".
        RequestHandler.closegroupon(new ReqClosegrouponEntity(String.valueOf(grouponid), merchandiseid), new HttpTaskListener<RespClosegrouponEntity>(RespClosegrouponEntity.class) {
            @Override
            public void onResponse(RespClosegrouponEntity entity, ResponseStatus status) {
            // Unlike create, a close reply never touches the adapter; only a toast reports the
            // result.
            getLoadingDialog().hide();
            if (ResponseStatus.isSucceed(status)) {
                if (entity != null&&entity.code == Constants.COMPLETE) {
                    BusinessUtils.closeSucceedToast();
                } else {
                    BusinessUtils.closeFailToast();
                }
            } else {
                BusinessUtils.closeFailToast();
            }
            }
        },this);
    }
}
