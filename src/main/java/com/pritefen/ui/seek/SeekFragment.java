/*
 * Drives a screen with a pull-to-refresh, paging list of seller stories under a header view that
 * holds a carousel and a seller row. It also lets eligible users start a post and open or close a
 * group buy. load and loadSeller fire three presenter requests (carousel, seller lists, stories),
 * and the presenter answers through the complete* callbacks. Those callbacks fill the header and
 * adapter, hide the loading view and decide whether the publish button shows. Event-hub messages,
 * pull-to-refresh, city changes and becoming visible all lead into the same reload path. Two
 * shared-preference timestamps, "last" and "pre", are written when a refreshed story page arrives,
 * and "last" is sent with the favor-status request that pops a bubble over the header.
 */
package com.pritefen.ui.seek;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.ConferenceMsg;
import com.pritefen.common.event.msg.SeekStarMsg;
import com.pritefen.common.event.msg.TipsActionMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.engine.LocationEngine;
import com.pritefen.engine.MessageCountEngine;
import com.pritefen.engine.SeekServiceEngine;
import com.pritefen.engine.TipsManagerEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.CityEntity;
import com.pritefen.protocol.entity.reqeust.ReqClosegrouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqStoryFavorstatusEntity;
import com.pritefen.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.protocol.entity.resp.RespClosegrouponEntity;
import com.pritefen.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.protocol.entity.resp.RespStoryFavorStatusEntity;
import com.pritefen.ui.materiallibrary.MaterialLibraryActivity;
import com.pritefen.ui.message.MessageCenterUtils;
import com.pritefen.ui.seek.adapter.SeekMessageAdapter;
import com.pritefen.ui.video.SelectVideoActivity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.PictureSelectUtil;
import com.pritefen.utils.SelectMapsUtils;
import com.pritefen.view.BubbleView;
import com.pritefen.view.CommonHomeHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.SeekHeaderView;
import com.pritefen.view.SelectDialogFragment;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

public class SeekFragment extends BaseFragment implements SeekContract.View, SeekHeaderView.OnClickListener, SelectDialogFragment.SelectDialogListener, LocationEngine.LocationCallback {
    private static final String TAG = SeekFragment.class.getName().toString();
    CommonHomeHeadView mMainHead;
    PullToRefreshPagingListView mPullToRefresh;
    LoadingView mLoadingView;
    private SeekHeaderView mSeekHeaderView;
    private PagingListView mPagingListView;
    private Unbinder bind;
    private SeekMessageAdapter mSeekMessageAdapter;
    private SeekContract.Presenter mSeekPresenter;
    /**
     * Set true only at the end of initData; onHiddenChanged reloads only once it is true, so
     * hide/show changes before the views exist do nothing.
     */
    private boolean isCreateView = false;
    /**
     * Set true by each of the three completion callbacks once any response has been handled.
     */
    private boolean isLoad = false;
    private List<RespSellerStoryEntity.SellerStoryEntity> mSellerStoryEntity;
    private RespCarouselEntity.CarouselEntity mCarouselEntity;
    /**
     * City id of the data on screen; it is copied from mNewCitiyID only when a story response
     * arrives, so changeNotify compares against the city that was actually loaded.
     */
    private String mCitiyID;
    private String mNewCitiyID;
    /**
     * Becomes true whenever the publish button is made visible; tipsRelease and the tips
     * subscriber check it before asking for the release tip.
     */
    private boolean mIssueStatus;
    /**
     * True while a delayed reload is pending; any completion callback clears it, and while it is
     * set onHiddenChanged skips its own reload.
     */
    private boolean isDelay = false;
    /**
     * Set by completeCarousel for selection-identity users whose carousel has salerpostmaterial ==
     * 1, so updateRightButton keeps the publish button visible for them.
     */
    private boolean isSelectorPost = false;
    /**
     * Created without a looper argument, so it binds to the looper of the thread that constructs
     * the fragment; it is handed to the presenter in initData.
     */
    private Handler handler = new Handler();
    /**
     * Mirrors the last onHiddenChanged value; tip checks are suppressed while it is true.
     */
    private boolean mHidden;

    /**
     * Subscribed at construction, so it receives messages even before the views exist, hence the
     * null checks. ITEM_REFRESH reloads at once, ITEM_HOT updates a header item's hot value, and
     * ITEM_DELAY reloads after a pause. Both reload cases are skipped while pull-to-refresh is
     * already spinning.
     */
    private EventHub.Subscriber<ConferenceMsg> mConferenceMsg = new EventHub.Subscriber<ConferenceMsg>() {
        @Override
        public void onPublish(ConferenceMsg msg) {
            if (msg.status == ConferenceMsg.ITEM_REFRESH) {
                if (mPullToRefresh != null && !mPullToRefresh.isRefreshing()) {
                    storyfavorstatus();
                    load(true);
                }
            } else if (msg.status == ConferenceMsg.ITEM_HOT) {
                if (mSeekHeaderView != null) {
                    mSeekHeaderView.updateHot(msg.presentationid, msg.hot);
                }
            } else if (msg.status == ConferenceMsg.ITEM_DELAY) {
                if (mPullToRefresh != null && !mPullToRefresh.isRefreshing()) {
                    // The reload runs 5000 ms later. Setting isDelay right after keeps
                    // onHiddenChanged from sending a second reload until a completion callback
                    // clears the flag.
                    postRunDelayed(new Runnable() {
                        @Override
                        public void run() {
                            storyfavorstatus();
                            load(true);
                        }
                    }, 5000);
                    isDelay = true;
                }
            }
        }
    }.subsribe();

    /**
     * Unlike the other two subscribers, this one is not subscribed here but in initData, so it
     * only starts receiving once the list view exists.
     */
    private EventHub.Subscriber<SeekStarMsg> mSeekStarMsg = new EventHub.Subscriber<SeekStarMsg>() {
        @Override
        public void onPublish(SeekStarMsg msg) {
            if (isAdded() && mPagingListView != null) {
                try {
                    mPagingListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //置顶
                            mPagingListView.requestFocusFromTouch();
                            // Smoothly scrolls to adapter position 1 with a 100-pixel offset from
                            // the top, run from a 100 ms postDelayed on the list.
                            mPagingListView.smoothScrollToPositionFromTop(1, 100);
                        }
                    }, 100);
                } catch (Exception e) {

                }
            }
        }
    };

    /**
     * Status "0" with action "tips_seek_release" reopens the publish picker. Status "1" checks the
     * release tip, but only when the user may publish and this fragment is not hidden.
     */
    private EventHub.Subscriber<TipsActionMsg> mTipsActionMsg = new EventHub.Subscriber<TipsActionMsg>() {
        @Override
        public void onPublish(TipsActionMsg msg) {
            if (isAdded()) {
                try {
                    //失败后点击重新发起
                    if (TextUtils.equals(msg.status, "0") && TextUtils.equals("tips_seek_release", msg.action)) {
                        SelectMapsUtils.seekPublishItem(getActivity(), SeekFragment.this);
                    } else if (TextUtils.equals(msg.status, "1") && mIssueStatus && !mHidden) {
                        //占在当前也面才检查另一种tips
                        TipsManagerEngine.getInstante().checkRelease();
                    }
                } catch (Exception e) {

                }
            }
        }
    }.subsribe();


    public static SeekFragment newInstance(String id) {
        // Stores the id in the arguments bundle under key "id"; fragment arguments are kept by the
        // framework when the fragment is recreated.
        SeekFragment fragment = new SeekFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seek_layout, container, false);
        // The returned Unbinder is kept and released in onDestroyView.
        bind = ButterKnife.bind(this, view);
        // initData dereferences mMainHead, mPullToRefresh and mLoadingView, so it is called only
        // after the views are bound.
        initData();
        return view;
    }

    /**
     * 页面进入时分开判断提示
     * 检查未读tips
     */
    public void tipsRelease() {
        // The seek tip takes priority; the release tip is checked only when no seek tip is pending
        // and the publish button is enabled, so at most one check runs per call.
        if (mHidden) {
            return;
        }
        if (TipsManagerEngine.getInstante().checkSeekStatus()) {
            TipsManagerEngine.getInstante().checkSeek();
        } else if (mIssueStatus) {
            TipsManagerEngine.getInstante().checkRelease();
        }
    }

    @Override
    public void initData() {
        super.initData();
        mMainHead.setBackgroundIds(R.color.color_ffd720);
        mMainHead.setLeftImage(R.drawable.nav_ic_back);
        mMainHead.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mMainHead.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectMapsUtils.seekPublishItem(getActivity(), SeekFragment.this);
            }
        });

        // mIssueStatus 标记发布按钮是否显示
        if (BusinessUtils.checkSeekIdentity() || BusinessUtils.isSalerAndSeller()) {
            mMainHead.setRightImage(R.drawable.nav_ic_photo);
            mMainHead.setRightBtnVisibility(View.VISIBLE);
            mIssueStatus = true;
        } else {
            mMainHead.setRightBtnVisibility(View.INVISIBLE);
        }

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading view's action button is shared by its states; clicks reload only
                // when the button currently shows the refresh text.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // A pull refreshes the favor bubble and reloads every section from scratch;
                // completeSellerStory calls onRefreshComplete to stop the spinner.
                storyfavorstatus();
                load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // clean=false asks for the next page, which completeSellerStory appends with
                // addAll instead of replacing the list.
                mSeekPresenter.loadSellerStory(false, "all", "");
            }
        });

        mSeekHeaderView = new SeekHeaderView(getActivity());
        // The adapter starts with no data; the first refreshed story response fills it through
        // update.
        mSeekMessageAdapter = new SeekMessageAdapter(getActivity(), null);
        mSeekMessageAdapter.setFragment(this, mPagingListView);
        mPagingListView.addHeaderView(mSeekHeaderView);
        mPagingListView.setAdapter(mSeekMessageAdapter);
        mPagingListView.setSelector(R.color.transparent);
        // Paging stays off until completeSellerStory passes the server's hasMore flag.
        mPagingListView.setHasMoreItems(false);
        // 设置悬浮头部控件的高度
        mPagingListView.setOverlayHeight(10, (int) getResources().getDimension(R.dimen.head_bar_height));
        setOnScroControlImageLoader(mPagingListView);
        // Must be created before load(true) below, which calls straight into mSeekPresenter.
        mSeekPresenter = new SeekPresenter(this, handler);
        mLoadingView.prepareLoading().show();

        // Registering makes changeNotify receive city changes; onDestroyView unregisters it.
        LocationEngine.getInstante().register(this);
        load(true);
        isCreateView = true;
        // Subscribed here rather than at construction because its handler scrolls mPagingListView,
        // which was just assigned.
        mSeekStarMsg.subsribe();
        MessageCountEngine.getInstante().checkIsRead();
        MessageCenterUtils.getReadCount();
        updateRightButton();

        // Inside MaterialLibraryActivity the header bar is hidden entirely, so its buttons are
        // never reached there.
        if (getActivity() instanceof MaterialLibraryActivity) {
            mMainHead.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the publish button for seller, seek or approved selector identities. The else branch
     * only hides the button and leaves mIssueStatus as it was.
     */
    private void updateRightButton() {
        if (BusinessUtils.isSalerAndSeller() || BusinessUtils.checkSeekIdentity() || isSelectorPost) {
            mMainHead.setRightImage(R.drawable.nav_ic_photo);
            mMainHead.setRightBtnVisibility(View.VISIBLE);
            mIssueStatus = true;
        } else {
            mMainHead.setRightBtnVisibility(View.INVISIBLE);
        }
    }

    public void load(boolean clean) {
        // All three sections get the same clean flag; each answers through its own completion
        // callback in whatever order the responses arrive.
        mSeekPresenter.loadSellerCarousel(clean);
        mSeekPresenter.loadSellerLists(clean);
        mSeekPresenter.loadSellerStory(clean, "all", "");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        // On becoming visible after creation, it reloads unless a delayed reload is already
        // queued; the unread count is refreshed either way.
        if (!hidden && isCreateView) {
            if (!isDelay) {//不延迟时才请求网络
                loadSeller();
            }
            MessageCenterUtils.getReadCount();
        }
    }


    /**
     * Same three clean requests as load(true), plus the favor-status bubble request; any exception
     * thrown while starting them is swallowed.
     */
    public void loadSeller() {
        try {
            storyfavorstatus();
            mSeekPresenter.loadSellerLists(true);
            mSeekPresenter.loadSellerCarousel(true);
            mSeekPresenter.loadSellerStory(true, "all", "");
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // detach already unsubscribes the adapter and deactivates this fragment on the event hub;
        // the view binding is released last, after everything that touches the views.
        detach();
        LocationEngine.getInstante().unRegister(this);
        mSeekMessageAdapter.unsubscribe();
        bind.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSeekHeaderView != null) {
            mSeekHeaderView.onResume();
        }
        if (isCreateView && isLoad) {
        }

        MessageCenterUtils.getReadCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSeekHeaderView != null) {
            mSeekHeaderView.onPause();
        }
    }

    @Override
    public void completeSellerStory(boolean refresh, boolean hasMore, RespSellerStoryEntity.ResSellerStory entity) {
        // Guards against responses that arrive after the fragment has left its activity.
        if (isAdded()) {
            isDelay = false;
            isLoad = true;
            updateRightButton();
            if (entity != null) {
                //用时间判断是否需要提示刷新
                if (refresh) {
                    Logger.d(TAG, "index 返回的时间：" + entity.currentSystemTime);
                    // The server's time, not the device clock, is stored as the last-refresh time.
                    checkRefreshTime(entity.currentSystemTime);
                    mSeekMessageAdapter.update(entity.data);
                    //内容加载完再加载提示 顺序勿改
                    tipsRelease();
                } else {
                    mSeekMessageAdapter.addAll(entity.data);
                }
                // The city becomes current only when stories actually arrive, so a failed load
                // leaves changeNotify free to retry the same city.
                mCitiyID = mNewCitiyID;
                mLoadingView.hide();
            } else {
                // The error prompt shows only when there is nothing at all to display: no story
                // rows, no carousel and no cached sellers. A failed page on top of existing
                // content leaves the screen as it is.
                if (mSeekMessageAdapter.getCount() == 0 && mCarouselEntity == null && SeekServiceEngine.getInstante().isEmpty()) {
                    mCitiyID = mNewCitiyID;
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
            // Runs for success and failure alike, so paging state is updated and the pull spinner
            // always stops.
            mPagingListView.setHasMore(hasMore);
            mPullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public void completeCarousel(boolean refresh, RespCarouselEntity.CarouselEntity entity) {
        if (isAdded()) {
            isDelay = false;
            isLoad = true;
            // Stored even when null; onClick and the empty check in completeSellerStory both read
            // this field.
            mCarouselEntity = entity;
            mSeekHeaderView.setData(this, entity);
            updateRightButton();
            mLoadingView.hide();

            //作用判断是否为选品经理
            if (BusinessUtils.checkSelectIdentity()) {
                if (entity != null && entity.salerpostmaterial == 1) {
                    isSelectorPost = true;
                    mMainHead.setRightImage(R.drawable.nav_ic_photo);
                    mMainHead.setRightBtnVisibility(View.VISIBLE);
                    mIssueStatus = true;
                } else {
                    isSelectorPost = false;
                    mMainHead.setRightBtnVisibility(View.INVISIBLE);
                }

            }
        }
    }

    @Override
    public void completeSellerLists(boolean refresh, RespSellerListsEntity entity) {
        if (isAdded()) {
            isDelay = false;
            isLoad = true;
            if (entity != null) {
                // Cached in SeekServiceEngine, whose isEmpty result completeSellerStory uses to
                // decide whether to show the error prompt.
                SeekServiceEngine.getInstante().setSellerEntitys(entity.data);
                updateRightButton();
                if (mSeekHeaderView != null) {
                    mSeekHeaderView.setRecyclerData(entity.data);
                }
            }
        }
    }

    @Override
    public void completeCreatestory(RespCreatestoryEntity entity) {

    }

    @Override
    public void completeMerchlist(boolean refresh, RespMerchlistEntity entity) {

    }

    @Override
    public void completeMerchandise(boolean refresh, boolean hasMore, RespSellerMerchandiseEntity.SellerMerchandiseEntity entity) {

    }

    @Override
    public void setPresenter(SeekContract.Presenter presenter) {
        mSeekPresenter = presenter;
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
    public void showMessage(String msg) {
        super.showToast(msg);
    }

    @Override
    public void detach() {
        // Called from onDestroyView; detaches the presenter so later responses are not delivered,
        // and removes this fragment's event-hub subscriptions.
        if (mSeekPresenter != null) {
            mSeekPresenter.detach();
        }
        if (mSeekMessageAdapter != null) {
            mSeekMessageAdapter.unsubscribe();
        }
        EventHub.deactivate(this);
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        if (isAdded()) {
            if (mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
    }

    @Override
    public void onClick(int position) {
        // The position is bounds-checked against the stored carousel, so a click before the
        // carousel loads, or past its end, is ignored.
        if (mCarouselEntity != null && mCarouselEntity.carousel != null && position < mCarouselEntity.carousel.size()) {
            WebViewActivity.gotoActivity(getActivity(), mCarouselEntity.carousel.get(position).url, "活动");
        }
    }

    @Override
    public void alertMessage(String title, String message, String positive, String negative) {

    }

    @Override
    public void onDialogSelectClick(CharSequence tag, CharSequence key, String value) {
        // The dialog key chooses the action: "video" opens the video picker, "camera" opens the
        // album allowing up to 9 items. Both act only when the host is a SeekActivity.
        String result = String.valueOf(key);
        //发布
        if (TextUtils.equals("video", result)) {
            if (getActivity() != null && getActivity() instanceof SeekActivity) {
                PictureSelectUtil.toVideo((SeekActivity) getActivity());
            }
        } else if (TextUtils.equals("camera", result)) {
            if (getActivity() != null && getActivity() instanceof SeekActivity) {
                PictureSelectUtil.toAlbum((SeekActivity) getActivity(), 9, false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 220:
                // An empty grantResults array, as delivered when the request is cancelled, is
                // ignored without a toast.
                if (grantResults.length == 0) {
                    break;
                }
                // Only the first result is checked for request code 220; if granted, it goes
                // straight to SelectVideoActivity.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SelectVideoActivity.gotoActivity(getActivity());
                } else {
                    Toast.makeText(getActivity(), "读取相册权限已被禁用", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 创建团购
     *
     * @param seekid   跟团者id
     */
    public void create(String seekid, final String id, final boolean isSingle) {
        // The dialog shown here is hidden first thing in the callback, whatever the outcome.
        // Success requires a succeeded status, code == Constants.COMPLETE and non-null data; only
        // then is the adapter row updated with the new groupon id and copy url.
        getLoadingDialog().show();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(seekid, id), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity entity, ResponseStatus status) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity != null && entity.code == Constants.COMPLETE) {
                        if (entity != null && entity.data != null) {
                            mSeekMessageAdapter.create(entity.data.grouponid, id, isSingle, entity.data.copyurl);
                            BusinessUtils.createSucceedToast();
                        } else {
                            BusinessUtils.createFailToast();
                        }
                    } else {
                        BusinessUtils.createFailToast();
                    }
                } else {
                    BusinessUtils.createFailToast();
                }
            }
        }, SeekFragment.this);
    }

    /**
     * 关闭团购
     *
     * @param seekid   跟团者id
     */
    public void close(final String seekid, String id, final boolean isSingle) {
        // Mirrors create, except that success only shows a toast and leaves the adapter unchanged.
        getLoadingDialog().show();
        RequestHandler.closegroupon(new ReqClosegrouponEntity(String.valueOf(seekid), id), new HttpTaskListener<RespClosegrouponEntity>(RespClosegrouponEntity.class) {
            @Override
            public void onResponse(RespClosegrouponEntity entity, ResponseStatus status) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity != null && entity.code == Constants.COMPLETE) {
                        BusinessUtils.closeSucceedToast();
                    } else {
                        BusinessUtils.closeFailToast();
                    }
                } else {
                    BusinessUtils.closeFailToast();
                }
            }
        }, this);
    }

    private void storyfavorstatus() {
        // Sends the stored last-refresh time, or 1 if none was ever stored.
        String lastTime = String.valueOf(getLastTime());
        RequestHandler.storyfavorstatus(new ReqStoryFavorstatusEntity(lastTime), new HttpTaskListener<RespStoryFavorStatusEntity>(RespStoryFavorStatusEntity.class) {
            @Override
            public void onResponse(RespStoryFavorStatusEntity entity, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    //标记上次请求时间
                    try {
                        // After a successful call, "pre" catches up to "last". Example: last=1600
                        // and pre=1000 becomes pre=1600. Map entries "1" and "2" supply the seller
                        // and story names shown in the bubble; any exception, including a null
                        // entity, is swallowed.
                        setPreTime(getLastTime());
                        if (entity.data != null && entity.data.size() > 0) {
                            String sellername = entity.data.get("1");
                            String storyname = entity.data.get("2");
                            BubbleView.makeText(mSeekHeaderView, getActivity(), sellername, storyname);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }, null);
    }

    public long getCurrentTime() {
        // Whole seconds, which matches the unit getPreTime substitutes for a missing stored value.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 存储当前请求时间
     */
    public long setLastTime(long value) {
        // Returns the value it was given even when saving throws, so checkRefreshTime can chain it
        // straight into setPreTime.
        try {
            SharedPreferencesUtils.setParam("seeklistdateline", value);
            Logger.d(TAG, "last最后存储 时间：" + value);
            return value;
        } catch (Exception e) {
            return value;
        }

    }

    public long getLastTime() {
        // 1 is the never-stored sentinel. The preference must have been saved as a long.
        return SharedPreferencesUtils.getParam("seeklistdateline", 1L);
    }

    /**
     * A stored value of 1 means "pre" was never written, so the current device time in seconds is
     * returned instead. An exception also falls back to the current time.
     */
    public String getPreTime() {
        try {
            Long value = SharedPreferencesUtils.getParam("seeklistdatelinePre", 1L);
            Logger.d(TAG, "发生气泡 时间：" + String.valueOf(value));
            if (value == 1) {//头次请求使用本机当前时间用于刷新
                value = getCurrentTime();
                Logger.d(TAG, "气泡时间为空 时间：" + String.valueOf(value));
            }
            return String.valueOf(value);
        } catch (Exception e) {
            return String.valueOf(getCurrentTime());
        }
    }

    public void setPreTime(long value) {
        try {
            SharedPreferencesUtils.setParam("seeklistdatelinePre", value);
            Logger.d(TAG, "pre 存储数据成功 时间：" + value);
        } catch (Exception e) {

        }
    }

    public void checkRefreshTime(long value) {
        try {
            // On the first refresh (pre still 1), both keys get the server time. Later, only
            // "last" moves. Example: first 1000 gives last=1000 and pre=1000; a later 1600 gives
            // last=1600 while pre stays 1000 until storyfavorstatus succeeds.
            Long pre = SharedPreferencesUtils.getParam("seeklistdatelinePre", 1L);
            if (pre == 1) {//头次进来把时间都存一样
                setPreTime(setLastTime(value));
            } else {
                setLastTime(value);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void changeNotify(CityEntity cityEntity) {
        // Both ids start null, so the first city report differs from the current one and triggers
        // a load. The new id waits in mNewCitiyID until a story response commits it.
        if (!TextUtils.equals(mCitiyID, cityEntity.getId())) {
            mNewCitiyID = cityEntity.getId();
            load(true);
        }
    }

}
