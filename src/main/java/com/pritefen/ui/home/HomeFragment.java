/*
 * Drives the home screen: a header view, a two-column grid of floor and subject items, and a paged
 * "为你推荐" list appended below them, all refreshed by pull-to-refresh. After the views are bound,
 * initData sets up HomeControl and location; a known city starts a refresh, and refreshReq resets
 * paging state and asks the home presenter for the header, the promotion and both floor resources.
 * The presenter callbacks fill the header and pass floor data to HomeControl, which returns the
 * finished item list through completeLoad. Once HomeControl reports the floors loaded, the
 * recommend presenter is paged with the merchandise ids already shown, collected in stringBuilder.
 * EventHub messages update the search hint or start a refresh.
 */
package com.pritefen.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.AppContext;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.HomeCountDownMsg;
import com.pritefen.common.event.msg.InviteCodeBindSuccess;
import com.pritefen.common.event.msg.SearchHotWordMsg;
import com.pritefen.common.event.msg.VIPStatusMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.CheckExpirationEngine;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.FloatViewEngine;
import com.pritefen.engine.LocationEngine;
import com.pritefen.engine.PopUpWindowEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.enviroment.AppEnv;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.CityEntity;
import com.pritefen.protocol.entity.resp.HomeBean;
import com.pritefen.protocol.entity.resp.HomeProductBean;
import com.pritefen.protocol.entity.resp.HomeTitleBean;
import com.pritefen.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.protocol.entity.resp.ResFloorEntity;
import com.pritefen.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespHomeHeadEntity;
import com.pritefen.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.protocol.entity.resp.RespSubjectEntity;
import com.pritefen.ui.dialog.builder.DialogProductController;
import com.pritefen.ui.dialog.check.PrivateAndPolicyDialog;
import com.pritefen.ui.home.adapter.HomeAdapter;
import com.pritefen.ui.home.contract.HomeContract;
import com.pritefen.ui.home.view.HomeTitleView;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.recommend.RecommedContract;
import com.pritefen.ui.recommend.RecommedPresenter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.ViewUtility;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.HeaderViewHome;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Both presenters arrive through the two setPresenter overloads; the location and HomeControl
 * callbacks come back through changeNotify and completeLoad.
 */
public class HomeFragment extends BaseFragment implements HomeContract.View,RecommedContract.View, LocationEngine.LocationCallback, HomeControl.CompleteLoadCallBack {
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingView loadingView;

    @BindView(R.id.titleview)
    HomeTitleView titleView;

    private HeaderViewHome headerViewHome;
    private HomeAdapter adapter;
    private Activity act;
    private HomeContract.Presenter mPresenter;
    /**
     * Subject page number; refreshReq resets it to 1, and onLoadMore asks for a subject page only
     * while it is above 1.
     */
    private int index;
    private final int MAX_SUBJECT = 3;
    private RespHomeHeadEntity homeHeadEntity;
    private Unbinder bind;

    /**
     * Becomes true once the avatar has been set, so onResume stops re-requesting user info.
     */
    private boolean isSetPortrait;
    /**
     * Last city name shown; changeNotify compares against it so only a real city change triggers a
     * refresh.
     */
    private String lastCity="";
    /**
     * Comma-terminated list of shown merchandise ids, rebuilt in completeFloor on each refresh and
     * read by getMerchandiseIds; it is null until the first refreshing floor response arrives.
     */
    private StringBuilder stringBuilder;


    private RecommedContract.Presenter  recommendPresent;
    /**
     * Load-more phase flag: false pages subjects, true pages recommendations; completeFloor sets
     * it once the floors are loaded.
     */
    private boolean subjectComplete;


    /**
     * These values serve both as adapter item types and as keys for span sizes and click handling;
     * type 1 marks subject banner and title rows.
     */
    public final int SUBJECT_TYPE_SLIDE_HORIZENTAL = 2;//水平方向滑动
    public final int SUBJECT_TYPE_CONTENT = 3;
    public final int SUBJECT_TYPE_SLIDE_VERTICAL = 4;//垂直方向滑动
    public final int SUBJECT_TYPE_PROMOTION = 5;//推广区域
    public final int SUBJECT_TYPE_MUTI_ORDER = 6;

    public final int SUBJECT_TYPE_IMAGE_TOP_MODE= 7;//图片在上
    public final int SUBJECT_TYPE_IMAGE_BOTTOM_MODE  = 8;//图片在下

    /**
     * Time of the last countdown-triggered promotion request, used to throttle repeats.
     */
    private long lastTime;



    /**
     * Recommendation page to request next; resetRecommend sets it to 1 and handleRecommend
     * increments it after each non-empty page.
     */
    private int recommendIndex;
    /**
     * True from refreshReq until the first floor response with data has been handled, so only that
     * response clears the adapter and the id list.
     */
    private boolean refresh;
    /**
     * True only for the first recommendation page of a cycle, so the heading row is added once;
     * load-more clears it.
     */
    private boolean  recommendRefresh;
    /**
     * Guards the start of recommendations so it happens once per refresh cycle, after the floors
     * finish.
     */
    private boolean isRecommendRefresh;
    /**
     * subjectList holds the items last delivered by HomeControl; recommendList is a buffer
     * refilled for each recommendation page.
     */
    private List<HomeBean> subjectList,recommendList;

    private String TAG;
    private HomeControl mHomeControl;
    /**
     * Last successful promotion response; a failed response leaves it null.
     */
    private RespPromotionEntity promotionEntity;




    /**
     * Shows a new search hint only when the hot word is non-empty and the bound title view still
     * exists; unbinding clears the field.
     */
    private EventHub.Subscriber<SearchHotWordMsg> hotWordSubscriber = new EventHub.Subscriber<SearchHotWordMsg>() {
        @Override
        public void onPublish(SearchHotWordMsg msg) {
            String hotWord = msg.hotWord;
            if (titleView != null && !TextUtils.isEmpty(hotWord)) {
                titleView.setSearchView(hotWord);
            }
        }
    }.subsribe();

    /**
     * A switch to super VIP reloads the whole page.
     */
    private EventHub.Subscriber<VIPStatusMsg> vipStatusMsgSubscriber = new EventHub.Subscriber<VIPStatusMsg>() {
        @Override
        public void onPublish(VIPStatusMsg msg) {
            if (msg.status == VIPStatusMsg.SUPRE_VIP) {
                refreshReq();
            }
        }
    }.subsribe();

    /**
     * A successful invite-code binding reloads the whole page.
     */
    private EventHub.Subscriber<InviteCodeBindSuccess> inviteCodeBindSuccessSubscriber = new EventHub.Subscriber<InviteCodeBindSuccess>() {
        @Override
        public void onPublish(InviteCodeBindSuccess msg) {
            if (msg.status) {
                refreshReq();
            }
        }
    }.subsribe();

        /*
    *限时抢购中自动刷新
    * */


    private EventHub.Subscriber<HomeCountDownMsg> homeCountDownMsg = new EventHub.Subscriber<HomeCountDownMsg>() {
        @Override
        public void onPublish(HomeCountDownMsg msg) {
            // When a flash-sale countdown ends, the promotion is fetched again, at most once per
            // 500 ms: two finish messages 200 ms apart give one request.
            if(msg.countDownFinish && (System.currentTimeMillis() - lastTime > 500  ) && mPresenter!=null){
                mPresenter.getPromotionProduct();
                lastTime = System.currentTimeMillis();
            }

        }
    }.subsribe();

    private DialogProductController securityPolicyDialog;



    @Override
    public void alertMessage(String title, String content, String confirmText, String cancelText) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views must be bound before initView, the adapter must exist before
        // initListeners, and initData may start a refresh that relies on both.
        act = getActivity();
        TAG = HomeFragment.class.getSimpleName();
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        bind = ButterKnife.bind(this, view);
        // Requests user info early so the avatar data may be ready when the header or onResume
        // needs it.
        UserInfoEngine.getInstante().request();
        initView();
        initListeners();
        initData();
        checkSecurityPolicy();
        return view;
    }

    private void initView() {
        initRecyclerView();
        initPullToRefreshView();
    }

    private void initRecyclerView() {

        // Two columns; the span lookup in initListeners decides how many each item uses.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(act, 2);

        recyclerView.setLayoutManager(gridLayoutManager);
        // Starts with no data; the header is added before the adapter is attached so it sits at
        // position 0.
        adapter = new HomeAdapter(act, null);
        headerViewHome = new HeaderViewHome(act);
        adapter.addHeaderView(headerViewHome);
        recyclerView.setAdapter(adapter);
    }

    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
        // Load more is enabled at start; setNoMore disables it when a phase runs out.
        hasMore();

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    private void initListeners() {
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // With 2 columns, recommendation items take 2 / 2 = 1 span, so they sit two per
                // row; a null item and every other type take the full row.
                int spanCount = gridLayoutManager.getSpanCount();
                HomeBean itemType = adapter.getItem(i);
                if (itemType == null) {
                    return spanCount;
                } else {
                    int type = itemType.getItemType();
                    if (type == SUBJECT_TYPE_SLIDE_VERTICAL) {
                        return spanCount / 2;
                    } else if (type == SUBJECT_TYPE_CONTENT) {
                        return spanCount / 3;
                    } else if (type == SUBJECT_TYPE_SLIDE_HORIZENTAL) {
                        return spanCount;
                    } else {
                        return spanCount;
                    }
                }
            }
        });
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Posting with no delay runs the reload after the refresh callback returns, on the
                // looper of the thread that created the Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshReq();

                        //悬浮窗口拉取数据
                        FloatViewEngine.getInstance().getFloatViewData();

                    }
                }, 0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more pages subjects first, then recommendations; in either phase a
                        // page number of 1 or less ends loading and shows the bottom margin.
                        if(!subjectComplete){
                            //专题
                            if (index > 1) {
                                mPresenter.getSubjectList(index);
                            } else {
                                loadMoreFinish();
                                setNoMore();
                            }
                        }else{
                            if (recommendIndex > 1) {
                                // Later pages must not add the "为你推荐" heading again.
                                recommendRefresh = false;
                                getRecommendReq();

                            } else {
                                loadMoreFinish();
                                setNoMore();
                            }
                        }
                    }
                }, 0);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean itemType =(HomeBean) adapter.getItem(position);
                if(itemType == null){
                    return;
                }
                if(itemType  instanceof HomeProductBean) {
                    HomeProductBean homeProductBean = (HomeProductBean)itemType;
                    String merchandiseId = homeProductBean.merchandiseId;
                    int type = itemType.getItemType();
                    // Subject products open the detail screen with source 5, recommendation
                    // products log a click and use source 2, and every product also logs the
                    // common detail entry.
                    if(type == 1 || type == SUBJECT_TYPE_SLIDE_HORIZENTAL || type == SUBJECT_TYPE_CONTENT){
                        //非推荐商品
                        ProductDetailThirdActivity.gotoActivity(act, merchandiseId, 5);
                    }else if(type == SUBJECT_TYPE_SLIDE_VERTICAL){
                        DataStatisticsEngine.getInstance().clickHomeRecommendDetails( merchandiseId );
                        //推荐商品
                        ProductDetailThirdActivity.gotoActivity(act, merchandiseId, 2);
                    }
                    DataStatisticsEngine.getInstance().enterCommonRecommendDetail("eIndexRecmd", merchandiseId);

                }else if(itemType  instanceof HomeTitleBean){
                      int type = itemType.getItemType();
                      // Only banner rows (type 1) open the subject screen; style 6 also passes the
                      // banner image, other styles pass the normal-subject flag.
                      if(type == 1){

                             HomeTitleBean homeTitleBean =(HomeTitleBean)itemType;
                             String id = homeTitleBean.id;

                             if(homeTitleBean.specialtopicStyle == 6){
                                 Bundle bundle = new Bundle();
                                 bundle.putString("specialTopicId",id);
                                 bundle.putString("subjectImageUrl",homeTitleBean.imageUrl);
                                 ShoppingSubjectActivity.gotoActivity(getContext(),bundle);
                             }else{
                                 Bundle bundle = new Bundle();
                                 bundle.putString("specialTopicId",id);
                                 bundle.putBoolean("isNormalSubject",true);
                                 ShoppingSubjectActivity.gotoActivity(getContext(),bundle);
                             }
                      }
                }
            }
        });

    }

    /**
     * Shows the privacy dialog until the user agrees, which stores "security_policy" as true. With
     * no current activity it returns without showing, so it is tried again on the next view
     * creation. "GOTOPOLICY" opens the agreement page, and "security_no" clears cached data, stops
     * location updates and closes the app, logging any exception.
     */
    private void checkSecurityPolicy() {
        boolean security_policy = SharedPreferencesUtils.getParam("security_policy", false);
        if (!security_policy) {
            if (AppContext.getApp() == null || AppContext.getApp().getcurrentActivity() == null) {
                return;
            }
            securityPolicyDialog = new DialogProductController().construct(AppContext.getApp().getcurrentActivity(),
                    new PrivateAndPolicyDialog()
                            .isFullScreen(false)
                            .cancelAble(true)
                            .setClickListener(((action, data, position) -> {
                                if (TextUtils.equals(action, "AGREE")) {
                                    SharedPreferencesUtils.setParam("security_policy", true);
                                    securityPolicyDialog.disMissDialog();
                                }
                                if (TextUtils.equals(action, "GOTOPOLICY")) {
                                    ViewUtility.skipToWebViewActivity(AppContext.getApp().getcurrentActivity(), ConstantsURL.SPECIAL_VERSION_URL, getString(R.string.about_us_service_agreement));

                                }
                                if (TextUtils.equals(action, "security_no")) {
                                    try {
                                        ToastUtils.showToast("应用已退出");
                                        //清除缓存数据
                                        CheckExpirationEngine.getInstante().clearData();
                                        LocationEngine.getInstante().unRegisterLocation();
                                        AppEnv.closeApp(getActivity());
                                    } catch (Exception e) {
                                        Logger.exception(e);
                                    }
                                }
                            }))
            );
            if (securityPolicyDialog != null) {
                securityPolicyDialog.showDialog();
            }
        }
    }

    public void moveToTop() {
        // Nothing to scroll when the adapter is empty; the second call aligns item 0 exactly at
        // the top with offset 0.
        if(adapter!=null && !adapter.getData().isEmpty()){
            recyclerView.scrollToPosition(0);
            final int offset = 0;
            // The cast holds because initRecyclerView installs a GridLayoutManager.
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            gridLayoutManager.scrollToPositionWithOffset(0, offset);
        }
    }

    /**
     * Detaches both presenters, then resets the refresh flag, subject page, load phase,
     * HomeControl's floor state and recommendation paging before firing the header, promotion and
     * two floor requests. Without a home presenter only the hot word is requested.
     */
    private void refreshReq() {
        if(mPresenter !=null){
            mPresenter.detach();
            if (recommendPresent!=null){
                recommendPresent.detach();
            }
            refresh = true;
            index = 1;
            subjectComplete = false;
            mHomeControl.resetFloorload();
            resetRecommend();
            mPresenter.getHomeHead();
            mPresenter.getPromotionProduct();
            mPresenter.getUpFloorResourc();
            mPresenter.getDownFloorResourc();

        }
        HomeUtils.getInstance().getSearchHotWord();
    }

    @Override
    public void initData() {

        titleView.setBackgrounds(R.color.color_FFE24C);
        // HomeControl must exist before initLocation, because the refresh it may start reaches
        // refreshReq and completeFloor, which use it.
        mHomeControl = new HomeControl();
        mHomeControl.setCompleteLoadCallBack(this);
        // The loading view stays until the header or a floor response calls hideLoadingView.
        loadingView.prepareLoading().show();
        subjectList = new ArrayList<>();
        recommendList = new ArrayList<>();

        initLocation();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (headerViewHome != null) {
            headerViewHome.onResume();
        }
        //限时抢购--开始
        if (adapter != null) {
            adapter.startCountDown();
        }
        // Until the avatar is set, each resume either requests missing user info or applies the
        // avatar once and marks it done.
        if (!isSetPortrait){
            if (UserInfoEngine.getInstante().isEmpty()) {
                UserInfoEngine.getInstante().request();
            }else {
                setSalerAvatar();
                isSetPortrait=true;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Handles show and hide transactions: the header and the flash-sale countdown pause while
        // hidden, and showing again also checks the pop-up windows.
        super.onHiddenChanged(hidden);
        Logger.e(TAG, "hidden::" + hidden);
        if (headerViewHome != null) {
            if (hidden) {
                headerViewHome.onStop();
            } else {
                headerViewHome.onResume();
            }
        }
        //限时抢购-倒计时
        if (adapter == null) {
            return;
        }
        if (hidden == true) {
            adapter.cancelCountDown();

        } else {
            PopUpWindowEngine.getInstance().checkPopUpWindowStatus();
            PopUpWindowEngine.getInstance().checkRightCenterExist();
            adapter.startCountDown();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.e(TAG, "isVisibleToUser::" + isVisibleToUser);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the countdown and the header while the fragment is not visible; onResume starts
        // them again.
        if (adapter != null) {
            adapter.cancelCountDown();
        }
        if (headerViewHome != null) {
            headerViewHome.onStop();
        }
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setPresenter(RecommedContract.Presenter presenter) {
        this.recommendPresent = presenter;
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }


    @Override
    public void completeRecommend(ResCategoryListEntity homeRecommend, ResponseStatus status) {
        if (ResponseStatus.isSucceed(status)) {
            if (homeRecommend.code == Constants.COMPLETE) {
                handleRecommend(homeRecommend);
            } else {
                showMessage(homeRecommend.msg);
            }
        } else {
            showMessage(homeRecommend.msg);
        }
        loadMoreFinish();

    }

    @Override
    public void completeNewRecommends(boolean isEmpty, boolean isCompleteSuccess, RespRecommendMerchandiseNewEntity recommends) {

    }

    @Override
    public void completeRecommeds(boolean isEmpty, boolean isCompleteSuccess, ReseRecommendMerchandiseEntity recommends) {

    }

    /**
     * An empty page turns load-more off. The buffer is cleared because the adapter already holds
     * earlier pages. The first page re-enables load-more, passes the current item count to the
     * adapter and adds the heading. Example: a first page of 10 products appends heading plus 10
     * items and moves recommendIndex from 1 to 2.
     */
    private void  handleRecommend(ResCategoryListEntity homeRecommend){
        if (homeRecommend == null) {
            return;
        }
        if(homeRecommend.data == null){
             return;
        }
        List<HomeProductBean> listData = homeRecommend.data.data;

        if (isNullOrEmpty(listData)) {
            setNoMore();
            return;
        }

        if (!recommendList.isEmpty()) {
            recommendList.clear();
        }
        if (recommendRefresh && !isNullOrEmpty(listData)) {
            hasMore();
            adapter.setCount(adapter.getData().size());
            HomeTitleBean homeTitleBean = new HomeTitleBean("为你推荐");
            recommendList.add(homeTitleBean);

        }

         recommendList.addAll(dealDataType(listData,SUBJECT_TYPE_SLIDE_VERTICAL));
         adapter.addData(recommendList);
         recommendIndex++;

    }



    private boolean isNullOrEmpty(List<HomeProductBean> homeRecommend) {
        return homeRecommend == null || homeRecommend.isEmpty();
    }

    @Override
    public void hideLoadingView() {

        if(loadingView != null){
            loadingView.hide();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public Context contextView() {
        return act;
    }


    @Override
    public void completeHomeHead(RespHomeHeadEntity homeHead, ResponseStatus status) {
        // The stored header is reset first, so any failure leaves it null and dealHomeHead does
        // nothing; the refresh indicator is closed in every case.
        homeHeadEntity = null;
        hideLoadingView();
        if (ResponseStatus.isSucceed(status)) {
            if (homeHead.code == Constants.COMPLETE) {
                 homeHeadEntity = homeHead;
            } else {
                showMessage(homeHead.msg);
            }
        } else {
            showMessage(homeHead.msg);
        }
        dealHomeHead();
        refreshFinish();

    }

    /**
     * Needs both the response and its data; afterwards the avatar counts as set, so onResume skips
     * it.
     */
    private void dealHomeHead() {
        if(homeHeadEntity == null){
            return;
        }
        if(homeHeadEntity.data == null){
            return;
        }
        headerViewHome.setData(homeHeadEntity);
        isSetPortrait = true;
        setSalerAvatar();
    }

    /**
     * With no profile yet it requests one and returns. A selected identity uses the user's own
     * avatar, a VIP uses the leader's avatar or an empty one when no leader name exists, and a
     * customer gets an empty avatar. Any exception falls back to an empty image.
     */
    private void setSalerAvatar() {
        if (UserInfoEngine.getInstante().getMyPageEntity() == null) {
            UserInfoEngine.getInstante().request();
            return;
        }
        try {
            String avatar = "";
            //顾客，团长，vip不一样
            if (BusinessUtils.checkSelectIdentity()) {
                avatar = UserInfoEngine.getInstante().getMyPageEntity().avatar;
            } else if (BusinessUtils.isUsertypeVip()) {
                if (TextUtils.isEmpty(UserInfoEngine.getInstante().getMyPageEntity().leaderName)) {
                    //没团长，头像为空
                    avatar = "";
                } else {
                    //有团长，显示团长的头像
                    avatar = UserInfoEngine.getInstante().getMyPageEntity().leaderAvatar;
                }
            } else {
                //顾客
                avatar = "";
            }
            BusinessUtils.setSalerAvatar(avatar);
            if (titleView != null) {
                titleView.setImageView(avatar);
            }
        } catch (Exception e) {
            if (titleView != null) {
                titleView.setImageView("");
            }
        }
    }


    @Override
    public void completePromotionProduct(RespPromotionEntity promotionEntity, ResponseStatus status) {
        // Cleared first so a failed response leaves no stale promotion; a successful one goes to
        // HomeControl to build its rows.
        this.promotionEntity = null;
        if (ResponseStatus.isSucceed(status)) {
            if (promotionEntity.code == Constants.COMPLETE) {
                this.promotionEntity = promotionEntity;
                mHomeControl.promotion(this.promotionEntity.data);
            } else {
                showMessage(promotionEntity.msg);
            }
        } else {
            showMessage(promotionEntity.msg);
        }
         refreshFinish();
    }

    private void refreshFinish(){
        if (pullToRefresh != null) {
            pullToRefresh.finishRefreshing();
        }
    }


    private void fillPromotionData() {
        headerViewHome.setPromotionData(promotionEntity);
    }

    @Override
    public void completeSubjectList(RespSubjectEntity respSubjectEntity, ResponseStatus status) {

    }

    @Override
    public void completeFloor(ResFloorEntity resFloorEntity, ResponseStatus status) {
        // Both floor requests arrive here. The request type is reported to HomeControl first so
        // isFloorLoad can be checked at the end. A response with null data returns before refresh
        // is cleared, so the next response still clears the adapter.
        hideLoadingView();
        if (resFloorEntity.data != null) {
            mHomeControl.setLoadSttus(resFloorEntity.data.reqType);
        }
        if(refresh){
            stringBuilder = new StringBuilder();
            adapter.setNewData(null);
        }
        if(resFloorEntity.data==null){
            return;
        }
        if (ResponseStatus.isSucceed(status)) {
            if (resFloorEntity.code == Constants.COMPLETE) {
                // reqType 1 is passed as true to HomeControl; any other type is passed as false.
                mHomeControl.dealSubjectData(resFloorEntity.data.resourceRespList, resFloorEntity.data.reqType == 1);
            } else {
                showMessage(resFloorEntity.msg);
            }
        } else {
            showMessage(resFloorEntity.msg);
        }
        if (refresh) {
            refreshFinish();
        }
        refresh = false;
        // Recommendations start only once per cycle, after HomeControl says all floors are in,
        // switching load-more to the recommendation phase at page 1.
        if (!isRecommendRefresh && mHomeControl.isFloorLoad()) {
            isRecommendRefresh = true;
            subjectComplete = true;
            resetRecommend();
            getRecommendReq();
        }
    }

    private void resetRecommend(){
        recommendIndex = 1;
        recommendRefresh = true;
        isRecommendRefresh = false;
    }

    /**
     * Sends the ids of the subject products already shown, along with the current page, so the
     * request can take them into account.
     */
    public void getRecommendReq(){
        if(recommendPresent!=null){
            recommendPresent.loadSearchRecommend(RecommedPresenter.RECOMMEND_FOR_YOU,getMerchandiseIds(),recommendIndex);
        }
    }

    private void dealSubjectList(RespSubjectEntity respSubjectEntity) {

        // Appends the current subjectList when the response has topics; on a refresh it also
        // re-enables load-more.
        if (respSubjectEntity == null) {
            return;
        }
        List<RespSubjectEntity.SpecialTopicListBean> specialTopicList = respSubjectEntity.data.specialTopicList;

        if (specialTopicList == null || specialTopicList.isEmpty()) {
            return;
        }
        if (refresh) {
            if (!specialTopicList.isEmpty()) {
                hasMore();
            }
        }
        adapter.addData(subjectList);
    }

    /**
     * Turns load-more back on and removes the bottom margin set by setNoMore.
     */
    private void hasMore() {
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
        changePullToRefreshBottom(false);
    }

    private void dealSubjectData(List<RespSubjectEntity.SpecialTopicListBean> specialTopicList) {


        // Each topic gives an optional text title row, then by style: 2 and 6 add a banner plus a
        // content grid, 3 adds only the banner, 4 adds horizontal products with no banner, and
        // other styles add nothing more.
        for (int k = 0; k < specialTopicList.size(); k++) {
            RespSubjectEntity.SpecialTopicListBean respSubjectListEntity = specialTopicList.get(k);
            List<HomeProductBean> subjectProducts = respSubjectListEntity.merchandiseList;
            final int specialtopicStyle = respSubjectListEntity.specialtopicStyle;
            final String image = respSubjectListEntity.image;
            final String specialtopicId = respSubjectListEntity.specialtopicId;
            final String title = respSubjectListEntity.title;
            if(!TextUtils.isEmpty(title)){
                HomeTitleBean homeTitleBean = new HomeTitleBean(title);
                subjectList.add(homeTitleBean);
            }
            HomeTitleBean homeTitleBean = new HomeTitleBean();
            homeTitleBean.imageUrl = image;
            homeTitleBean.id = specialtopicId;
            homeTitleBean.setItemType(1);
            homeTitleBean.specialtopicStyle = specialtopicStyle;

            if (specialtopicStyle == 2) {
                subjectList.add(homeTitleBean);
                subjectList.addAll(dealDataType(subjectProducts, SUBJECT_TYPE_CONTENT));

            } else if (specialtopicStyle == 3) {
                subjectList.add(homeTitleBean);
            } else if (specialtopicStyle == 4) {
                subjectList.addAll(dealDataType(subjectProducts, SUBJECT_TYPE_SLIDE_HORIZENTAL));
            } else if (specialtopicStyle == 6) {

                subjectList.add(homeTitleBean);
                subjectList.addAll(dealDataType(subjectProducts, SUBJECT_TYPE_CONTENT));
            }
        }

    }

    /**
     * Changes the given beans in place and returns the same list. Content items get their column
     * from j % 3, so j = 4 gives 1. Horizontal and content ids are appended to stringBuilder, so
     * ids 11 and 12 add "11,12,"; this needs stringBuilder already created by completeFloor.
     */
    private List<HomeProductBean> dealDataType(List<HomeProductBean> subjectProducts, int type) {
        for (int j = 0; j < subjectProducts.size(); j++) {
            HomeProductBean bean = subjectProducts.get(j);
            if (type == SUBJECT_TYPE_CONTENT) {
                bean.setLocation(j % 3);
            }
            if (type == SUBJECT_TYPE_SLIDE_HORIZENTAL || type == SUBJECT_TYPE_CONTENT) {

                stringBuilder.append(bean.merchandiseId).append(",");
            }
              bean.setItemType(type);
        }
        return subjectProducts;
    }


    private void loadMoreFinish() {
        if (pullToRefresh != null) {
            pullToRefresh.finishLoadmore();
        }
    }

    private void changePullToRefreshBottom(boolean margin) {
        // The cast relies on the refresh view sitting in a RelativeLayout; a 45 dp bottom margin
        // is used only when nothing more can load.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pullToRefresh.getLayoutParams();
        if (margin) {
            layoutParams.setMargins(0, 0, 0, YHDXUtils.dip2px(45));
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        pullToRefresh.setLayoutParams(layoutParams);
    }


    /**
     * Disables both automatic and manual load-more and adds the bottom margin.
     */
    private void setNoMore() {
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
        changePullToRefreshBottom(true);
    }

    @Override
    public void onDestroyView() {
        // Detaches presenters and clears adapter promotion state before removing EventHub
        // subscriptions and the location callback; views are unbound last because the steps above
        // may still touch them.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        if (recommendPresent != null) {
            recommendPresent.detach();
        }
        if(adapter!=null){
            adapter.clearHomePromotion();
        }
        EventHub.deactivate(this);
        LocationEngine.getInstante().unRegister(this);
        bind.unbind();
    }


    private void initLocation() {
        // Clears the city text, registers for updates and falls back to a default city when
        // location has not succeeded. If a city is known it is shown and a refresh starts, which
        // reaches refreshReq through onRefresh.
        locationMode("");
        LocationEngine.getInstante().register(this);
        if (!LocationEngine.getInstante().isLocationSucceed()) {
            LocationEngine.getInstante().defaltCity();
        }
        CityEntity curr = LocationEngine.getInstante().getCity();
        if (curr != null) {
            lastCity = StringUtils.builderCityName(curr.getName());
            locationMode(lastCity);
            pullToRefresh.startRefresh();
        }
    }

    @Override
    public void detach() {

    }
    public void locationMode(String text) {
        titleView.setCity(text);
    }


    @Override
    public void changeNotify(CityEntity cityEntity) {
        // Ignores null or empty names; a first city or a different one scrolls to the top and
        // reloads the page.
        if (cityEntity == null) {
            return;
        }
        Logger.e(TAG, "changeNotify");
        String cityName = StringUtils.builderCityName(cityEntity.getName());
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        if (TextUtils.isEmpty(lastCity) || (!lastCity.equals(cityName))) {
            lastCity = cityName;
            Logger.e(TAG, "changeNotify"+lastCity);
            locationMode(lastCity);
            moveToTop();
            refreshReq();
        }
    }

    public String  getMerchandiseIds(){
        String merchandiseIds = stringBuilder.toString();
        // Drops the trailing comma: "11,12," becomes "11,12", while an empty builder gives an
        // empty string.
        if(merchandiseIds.length() > 0){
            merchandiseIds =  merchandiseIds.substring(0,merchandiseIds.length() -1);
        }
        return merchandiseIds;
    }

    @Override
    public void completeLoad(List<HomeBean> subjectList) {
        this.subjectList.clear();
        this.subjectList = subjectList;
        adapter.replaceData(this.subjectList);
    }
}
