/*
 * Drives a home screen that stacks a header view, a promotion block, pages of special-topic
 * sections and then pages of recommended products in one six-span grid. A refresh, started by the
 * location flow, a city change or certain events, resets the paging state and asks the home
 * presenter for the header, the promotion and subject page 1; each completion callback fills the
 * header or appends rows to the adapter. Load-more first walks the subject pages and, once the
 * last one arrives, switches to the recommendation presenter, which receives the comma-joined ids
 * of products already shown in subjects. The pull-to-refresh and load-more indicators are closed
 * by whichever callback finishes the matching request.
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
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.HomeCountDownMsg;
import com.pritefen.common.event.msg.InviteCodeBindSuccess;
import com.pritefen.common.event.msg.SearchHotWordMsg;
import com.pritefen.common.event.msg.VIPStatusMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.LocationEngine;
import com.pritefen.engine.PopUpWindowEngine;
import com.pritefen.enviroment.Constants;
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
import com.pritefen.ui.home.adapter.HomeManagerAdapter;
import com.pritefen.ui.home.contract.HomeContract;
import com.pritefen.ui.home.view.HomeTitleView;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.recommend.RecommedContract;
import com.pritefen.ui.recommend.RecommedPresenter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.HeaderViewHome;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for both the home and the recommendation presenters, which arrive through the
 * two setPresenter overloads, and as a location callback registered in initLocation.
 */
public class HomeManagerFragment extends BaseFragment implements HomeContract.View,RecommedContract.View,LocationEngine.LocationCallback {

    @BindView(R.id.home_fr_ptrv)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.home_fr_titleview)
    HomeTitleView titleView;
    @BindView(R.id.home_fr_recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds every row; the header view is added as a header, not as a data item.
     */
    private HomeManagerAdapter adapter;
    private final int MAX_SUBJECT = 3;

    /**
     * These style codes equal the literal specialtopicStyle values that dealSubjectData and the
     * click handler test.
     */
    public final int SUBJECT_TYPE_SLIDE_HORIZENTAL = 2;
    public final int SUBJECT_TYPE_CONTENT = 3;
    public final int SUBJECT_TYPE_SLIDE_VERTICAL = 4;
    public final int SUBJECT_TYPE_MUTI_ORDER = 6;

    /**
     * Per-page buffer, cleared and refilled for each subject response before being appended to the
     * adapter.
     */
    private List<HomeBean> subjectList;

    //活动头部
    private RespPromotionEntity promotionEntity;
    /**
     * True between refreshReq and the next subject response; it makes that response wipe the list
     * and the id buffer and close the pull-to-refresh indicator.
     */
    private boolean refresh;
    /**
     * Next subject page to request: 1 after a refresh, then the server's nextPage; load-more
     * treats 1 or less as no further subject page.
     */
    private int index;
    /**
     * Collects "id," for every subject product of item type 2 or 3; recreated on each refreshed
     * subject response and read by getMerchandiseIds.
     */
    private StringBuilder stringBuilder;
    /**
     * Last city name shown, so changeNotify refreshes only on a real change.
     */
    private String lastCity = "";

    /**
     * Time of the last promotion request sent on a countdown finish, used to throttle those
     * requests to one per 500 ms.
     */
    private long lastTime;

    private HomeContract.Presenter mPresenter;
    private RecommedContract.Presenter recommendPresent;
    /**
     * Per-page buffer for recommendation rows, used the same way as subjectList.
     */
    private List<HomeBean> recommendList;
    /**
     * Recommendation page number: reset to 1 and bumped after each non-empty page, so a value
     * above 1 means at least one page has loaded.
     */
    private int recommendIndex;
    /**
     * Set once the last subject page has arrived; load-more then asks for recommendations instead
     * of subjects.
     */
    private boolean subjectComplete;


    //头部轮转图等信息
    private RespHomeHeadEntity homeHeadEntity;
    private HeaderViewHome headerViewHome;
    /**
     * True for the first recommendation page after a reset; that page gets the title row and
     * re-enables load-more.
     */
    private boolean recommendRefresh;
    LoadingView loadingView;
    private Activity act;
    private String TAG;

    /**
     * Views are bound before initView, which uses them. The listeners need the adapter created
     * there, and initData comes last because it can start a refresh through those listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        act = getActivity();
        TAG = HomeManagerFragment.class.getSimpleName();
        View view = inflater.inflate(R.layout.fragment_home_manager,container,false);
        bind = ButterKnife.bind(this,view);
        initView();
        initListeners();
        initData();
        return view;
    }


    private void initView(){
        initRecyclerView();
        initPullToRefreshView();
    }

    private void initRecyclerView(){
        // Six spans let rows hold one, two or three cells evenly: 6/2 gives 3 spans per cell and
        // 6/3 gives 2.
        GridLayoutManager layoutManager = new GridLayoutManager(act,6);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; the header is added as a header view, outside the data
        // list.
        adapter = new HomeManagerAdapter(act,null);
        headerViewHome = new HeaderViewHome(act);
        adapter.addHeaderView(headerViewHome);
        recyclerView.setAdapter(adapter);
    }

    private void initPullToRefreshView(){
        pullToRefresh.setOverScrollBottomShow(false);
        // Load-more starts enabled, with no bottom margin.
        hasMore();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    private void initListeners(){

        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Maps item types to widths out of 6 spans: type 4 gets 3 (two per row), type 3
                // gets 2 (three per row), and every other type takes the full row. A position with
                // no data item also takes the full row.
                int spanSize = gridLayoutManager.getSpanCount();
                HomeBean item = adapter.getItem(position);
                if (item == null){
                    return spanSize;
                }
                int type = item.getItemType();
                if (type == 4){//2列
                    return spanSize / 2;
                }else if (type == 3){//3列
                    return spanSize / 3;
                }
                return spanSize;
            }
        });

        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Posting with zero delay runs the request on a later turn of this thread's
                // message loop, after the refresh callback has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshReq();
                    }
                }, 0);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after subject page 1 of 3, the server's nextPage (2) is in
                        // index, so page 2 is fetched. If index is still 1, no next page is known
                        // and load-more is shut off.
                        if (!subjectComplete){
                            if (index > 1){
                                mPresenter.getSubjectList(index);
                            }else{//下拉到底了
                                loadMoreFinish();
                                setNoMore();
                            }
                        }else if (recommendIndex > 1) {
                            recommendRefresh = false;
                            getRecommendReq();
                        }else {
                            loadMoreFinish();
                            setNoMore();
                        }
                    }
                }, 0);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                HomeBean item = (HomeBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }

                // Product rows open the detail screen with a code chosen by row type. Subject
                // products (types 1 to 3) pass 5, and recommendations (type 4) are logged to
                // statistics and pass 2.
                if(item instanceof HomeProductBean){
                    String merchandiseId = ((HomeProductBean) item).merchandiseId;
                    final int itemType = item.getItemType();

                    if (itemType == 1 || itemType == 2 || itemType == 3){
                        //特卖
                        ProductDetailThirdActivity.gotoActivity(act, merchandiseId, 5);
                    }else if (itemType == 4){
                        DataStatisticsEngine.getInstance().clickHomeRecommendDetails(merchandiseId);
                        ProductDetailThirdActivity.gotoActivity(act, merchandiseId,2);
                    }

                }else if (item instanceof HomeTitleBean){
                    // Only topic banner rows (item type 1, built in dealSubjectData) react to
                    // clicks. Style 6 topics pass the banner image, and other styles are flagged
                    // as normal subjects instead.
                    if (item.getItemType() == 1){
                        HomeTitleBean titlebean = (HomeTitleBean) item;
                        String subjectId = titlebean.id;
                        int specialtopicStyle = titlebean.specialtopicStyle;
                        if (specialtopicStyle == 6){
                            Bundle bundle = new Bundle();
                            bundle.putString("specialTopicId", subjectId);
                            bundle.putString("subjectImageUrl", titlebean.imageUrl);
                            ShoppingSubjectActivity.gotoActivity(HomeManagerFragment.this.getContext(), bundle);
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("specialTopicId", subjectId);
                            bundle.putBoolean("isNormalSubject", true);
                            ShoppingSubjectActivity.gotoActivity(HomeManagerFragment.this.getContext(), bundle);
                        }
                    }

                }


            }
        });

    }


    public void moveToTop(){
        // With no rows there is nothing to do. scrollToPositionWithOffset(0, 0) then puts the
        // first item flush with the top edge, which scrollToPosition alone does not guarantee.
        if (adapter == null || adapter.getData().isEmpty())
            return;
        recyclerView.scrollToPosition(0);
        GridLayoutManager mLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(0,0);
    }

    private void refreshReq(){
        // Until the home presenter has been set, only the hot-word request below is made.
        if (mPresenter != null ){
            // Both presenters are detached before fresh requests are issued.
            mPresenter.detach();
            if (recommendPresent != null){
                recommendPresent.detach();
            }

            // Paging is reset so the coming subject response starts a new list, and
            // recommendations start again at page 1 with a title.
            refresh = true;
            index = 1;
            subjectComplete = false;
            resetRecommend();

            // The three requests complete independently. The header and promotion callbacks each
            // close the pull-to-refresh indicator, and the subject callback does so only while
            // refresh is set.
            mPresenter.getHomeHead();

            //怎样保证三个接口都返回时，才提示刷新完成
            mPresenter.getPromotionProduct();
            mPresenter.getSubjectList(index);
        }

        // Issued on every refresh, whether or not a presenter is set.
        HomeUtils.getInstance().getSearchHotWord();
    }


    @Override
    public void initData() {
        loadingView.prepareLoading().show();

        // The buffers must exist before initLocation, which may start a refresh straight away.
        this.subjectList = new ArrayList<>();
        this.recommendList = new ArrayList<>();
        initLocation();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The countdown runs only while the fragment is resumed and shown. It is started here and
        // on unhide, and cancelled on hide and in onStop.
        if (headerViewHome != null) {
            headerViewHome.onResume();
            headerViewHome.startCountDown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.e(TAG , "hidden::" + hidden);
        if (headerViewHome == null)
            return;
        if (hidden){
            headerViewHome.cancelCountDown();
        }else{
            // Popup state is checked again each time the fragment is shown.
            PopUpWindowEngine.getInstance().checkPopUpWindowStatus();
            PopUpWindowEngine.getInstance().checkRightCenterExist();
            headerViewHome.startCountDown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.e(TAG , "isVisibleToUser::" + isVisibleToUser);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (headerViewHome != null) {
            headerViewHome.cancelCountDown();
            headerViewHome.onStop();
        }
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.mPresenter = presenter;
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
    public void alertMessage(String title, String message, String okText, String cancelText) {

    }

    @Override
    public void completeRecommeds(boolean isSaleout, boolean fromSearchRecommend, ReseRecommendMerchandiseEntity reseSearchMerchandiseEntity) {

    }

    @Override
    public void completeNewRecommends(boolean isSaleout, boolean fromSearchRecommend, RespRecommendMerchandiseNewEntity reseSearchMerchandiseEntity) {

    }

    @Override
    public void completeRecommend(ResCategoryListEntity entity, ResponseStatus status) {
        // Whatever the outcome, the load-more indicator is closed so the list can page again.
        if (ResponseStatus.isSucceed(status)) {
            if (entity.code == Constants.COMPLETE) {
                handleRecommend(entity);
            } else {
                showMessage(entity.msg);
            }
        } else {
            showMessage(entity.msg);
        }
        loadMoreFinish();
    }

    @Override
    public void completeFloor(ResFloorEntity entity, ResponseStatus status) {

    }

    /**
     * Appends one recommendation page. An empty page turns load-more off until hasMore runs again.
     * The first page after a reset re-enables load-more, passes the adapter the row count reached
     * before any recommendation row, and adds a title row. Products are typed 4, so their ids stay
     * out of the id buffer.
     */
    private void handleRecommend(ResCategoryListEntity entity){
        if (entity == null)
            return;
        ResCategoryListEntity.DataBean data = entity.data;
        if (data == null)
            return;

        List<HomeProductBean> products = data.data;

        if (isNullOrEmpty(products)){
            setNoMore();
            return;
        }

        if (!recommendList.isEmpty()){
            recommendList.clear();
        }

        if (recommendRefresh && !isNullOrEmpty(products)){
            hasMore();

            adapter.setCount(adapter.getData().size());

            String recommend = "为你推荐";
            recommendList.add(new HomeTitleBean(recommend));

        }
        recommendList.addAll(dealDataType(products, 4));
        adapter.addData(recommendList);
        // Only non-empty pages advance the page number, because an empty page returns above.
        recommendIndex++;
    }


    private boolean isNullOrEmpty(List<HomeProductBean> list){
        return list == null || list.isEmpty();
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null){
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
    public void completeHomeHead(RespHomeHeadEntity entity, ResponseStatus status) {
        // The field is cleared first, so an error leaves it null and dealHomeHead returns without
        // touching the header, which keeps what it showed before. The loading view is hidden on
        // every header response.
        homeHeadEntity = null;
        hideLoadingView();
        if (ResponseStatus.isSucceed(status)) {
            if (entity.code == Constants.COMPLETE) {
                homeHeadEntity = entity;
            } else {
                showMessage(entity.msg);
            }
        } else {
            showMessage(entity.msg);
        }
        dealHomeHead();
        refreshFinish();
    }

    private void dealHomeHead(){
        if (homeHeadEntity == null){
            return;
        }
        RespHomeHeadEntity.HomeHeadEntity data = homeHeadEntity.data;
        if (data == null){
            return;
        }
        // The avatar is cached and shown in the title bar before the whole entity goes to the
        // header view.
        String salerAvatar = data.salerAvatar;
        //缓存推荐人头像
        BusinessUtils.setSalerAvatar(salerAvatar);
        if (titleView != null){
            titleView.setImageView(salerAvatar);
        }
        headerViewHome.setData(homeHeadEntity);
    }


    @Override
    public void completePromotionProduct(RespPromotionEntity promotionEntity, ResponseStatus status) {
        // The parameter shadows the field, hence this. The field is cleared first, so on failure
        // fillPromotionData hands the header null.
        this.promotionEntity = null;
        if (ResponseStatus.isSucceed(status)) {
            if (promotionEntity.code == Constants.COMPLETE) {
                this.promotionEntity = promotionEntity;
            } else {
                showMessage(promotionEntity.msg);
            }
        } else {
            showMessage(promotionEntity.msg);
        }

        fillPromotionData();
        refreshFinish();
    }


    private void refreshFinish() {
        if (pullToRefresh != null) {
            pullToRefresh.finishRefreshing();
        }
    }



    private void fillPromotionData() {
        headerViewHome.setPromotionData(promotionEntity);
    }

    @Override
    public void completeSubjectList(RespSubjectEntity entity, ResponseStatus status) {
        // On a refreshed response, the old rows and the id buffer are replaced before anything
        // else, even when this response carries no data.
        hideLoadingView();
        if (refresh){
            stringBuilder = new StringBuilder();
            adapter.setNewData(null);
        }
        // Without data the method returns here, before the status check and the paging step.
        if (entity.data == null)
            return;
        if (!subjectList.isEmpty()){
            subjectList.clear();
        }
        if (ResponseStatus.isSucceed(status)) {
            if (entity.code == Constants.COMPLETE) {
                dealSubjectList(entity);
            } else {
                showMessage(entity.msg);
            }
        } else {
            showMessage(entity.msg);
        }

        // refresh is cleared only after dealSubjectList, which relies on it to re-enable load-more
        // on the first page.
        if (refresh){
            refreshFinish();
        }
        refresh = false;
        // Example: with totalPages 3, pages 1 and 2 store nextPage and close load-more. Page 3
        // marks subjects complete and requests recommendation page 1, whose callback closes
        // load-more.
        if (entity.data.currentPage >= entity.data.totalPages){

            subjectComplete = true;
            resetRecommend();
            getRecommendReq();

        }else{
            index = entity.data.nextPage;
            loadMoreFinish();
        }

    }

    private void resetRecommend(){
        recommendIndex = 1;
        recommendRefresh = true;
    }

    /**
     * Requests the recommendation page held in recommendIndex and passes the joined subject
     * product ids as the goods id string.
     */
    public void getRecommendReq(){
        if (recommendPresent != null){
            String goodsIds = getMerchandiseIds();
            recommendPresent.loadSearchRecommend(RecommedPresenter.RECOMMEND_FOR_YOU, goodsIds, recommendIndex);
        }
    }

    /**
     * Builds the rows for one subject page into subjectList and appends them; a page without
     * topics adds nothing.
     */
    private void dealSubjectList(RespSubjectEntity subjectEntity){
        if (subjectEntity == null)
            return;
        List<RespSubjectEntity.SpecialTopicListBean> specialTopicList = subjectEntity.data.specialTopicList;
        if (specialTopicList == null || specialTopicList.isEmpty()){
            return;
        }

        // The first page of a refresh turns load-more back on, in case setNoMore had turned it
        // off.
        if (refresh && !specialTopicList.isEmpty()){
            hasMore();
        }


        //处理具体数据
        dealSubjectData(specialTopicList);

        adapter.addData(subjectList);
    }

    /**
     * Turns both automatic and manual load-more on and removes the bottom margin that setNoMore
     * adds.
     */
    private void hasMore(){
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
        changePullToRefreshBottom(false);
    }

    /**
     * Turns each topic into rows, in order. A title row is added when the title is non-empty and
     * the style is not 3. Then, by style: 2 and 6 add a banner row (item type 1) plus products
     * typed 3, 3 adds only the banner, 4 adds products typed 2 with no banner, and other styles
     * add nothing beyond the title.
     */
    private void dealSubjectData( List<RespSubjectEntity.SpecialTopicListBean> specialTopicList){
        for (int i = 0; i < specialTopicList.size() ; i++){
            RespSubjectEntity.SpecialTopicListBean bean = specialTopicList.get(i);

            List<HomeProductBean> merchandiseList = bean.merchandiseList;
            int specialtopicStyle = bean.specialtopicStyle;

            String image = bean.image;
            String specialtopicId = bean.specialtopicId;
            String title = bean.title;

            if (!TextUtils.isEmpty(title) && specialtopicStyle != 3){
                HomeTitleBean titleBean = new HomeTitleBean(title);
                subjectList.add(titleBean);
            }

            HomeTitleBean topicBean = new HomeTitleBean();
            topicBean.imageUrl = image;
            topicBean.id = specialtopicId;
            topicBean.setItemType(1);
            topicBean.specialtopicStyle = specialtopicStyle;
            if (specialtopicStyle == 2){//横滑
                subjectList.add(topicBean);
                subjectList.addAll(dealDataType(merchandiseList, 3));
            }else if (specialtopicStyle == 3){//图文
                subjectList.add(topicBean);
            }else if (specialtopicStyle == 4){//1行2列
                subjectList.addAll(dealDataType(merchandiseList,2));
            }else if (specialtopicStyle == 6) {//购物专题
                subjectList.add(topicBean);
                subjectList.addAll(dealDataType(merchandiseList,3));
            }
        }


    }

    /**
     * Retypes the given beans in place and returns the same list. For type 3, each product gets
     * its column within a row of three, so indexes 0 to 4 get 0, 1, 2, 0, 1. Ids of types 2 and 3
     * are appended with a trailing comma, so ids 11 and 12 add "11,12,".
     */
    private List<HomeProductBean> dealDataType(List<HomeProductBean> tempList , int type){
        for (int k =0;k < tempList.size();k++){
            HomeProductBean goods = tempList.get(k);
            if (type == 3){
                int location = k % 3;
                goods.setLocation(location);
            }
            if (type == 2 || type == 3){
                stringBuilder.append(goods.merchandiseId).append(",");
            }
            goods.setItemType(type);
        }

        return tempList;
    }

    private void loadMoreFinish() {
        if (pullToRefresh != null) {
            pullToRefresh.finishLoadmore();
        }
    }

    /**
     * Sets or clears the bottom margin of the refresh view.
     */
    private void changePullToRefreshBottom(boolean isAdd){
        // The cast requires the refresh view's parent to be a RelativeLayout. The 45 dp margin is
        // converted to pixels first.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pullToRefresh.getLayoutParams();
        if (isAdd) {
            layoutParams.setMargins(0,0,0, YHDXUtils.dip2px(45.0F));
        }else {
            layoutParams.setMargins(0,0,0,0);
        }
        pullToRefresh.setLayoutParams(layoutParams);
    }

    private void setNoMore(){
        // Counterpart of hasMore.
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
        //去掉加载更多控件
        changePullToRefreshBottom(true);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown detaches the home presenter, clears the header's promotion, deactivates this
        // fragment's event subscriptions and location callback, and finally releases the
        // ButterKnife bindings made in onCreateView.
        if (mPresenter != null){
            mPresenter.detach();
        }
        if (headerViewHome != null){
            headerViewHome.clearHomePromotion();
        }
        EventHub.deactivate(this);
        LocationEngine.getInstante().unRegister(this);
        bind.unbind();

    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder bind;
    @Override
    public void detach() {

    }

    /**
     * Registers for city changes, then uses whatever city the engine holds. With a city known, its
     * name is shown and startRefresh fires onRefresh, and so refreshReq. With none, the first
     * refresh waits for changeNotify.
     */
    private void initLocation(){
        //防止城市显示为空
        locationMode("");
        LocationEngine.getInstante().register(this);
        //已经初始化了 就不重复定位了
        if (!LocationEngine.getInstante().isLocationSucceed()){
            LocationEngine.getInstante().defaltCity();
        }
        CityEntity city = LocationEngine.getInstante().getCity();

        if (city != null){
            lastCity = StringUtils.builderCityName(city.getName());
            locationMode(lastCity);
            pullToRefresh.startRefresh();
        }
    }

    public void locationMode(String cityName) {
        titleView.setCity(cityName);
    }

    @Override
    public void changeNotify(CityEntity city) {
        if (city == null){
            return;
        }

        Logger.e(TAG , "changeNotify");

        // Example: with lastCity "A", a notify for "A" does nothing, while "B" updates the title,
        // scrolls to the top and refreshes. A name that builds to empty is ignored.
        String builderCityName = StringUtils.builderCityName(city.getName());
        if (!TextUtils.isEmpty(builderCityName)){
            //城市切换就刷新城市相关
            if (TextUtils.isEmpty(lastCity) || !lastCity.equals(builderCityName)){
                lastCity = builderCityName;
                Logger.e(TAG , "changeNotify" + builderCityName);
                locationMode(builderCityName);
                //回到顶点
                moveToTop();
                //刷新数据
                refreshReq();
            }
        }




    }

    /**
     * Drops the trailing comma, so "11,12," becomes "11,12", and an empty buffer gives "". The
     * buffer is first created by a refreshed subject response.
     */
    public String getMerchandiseIds(){
        String s = stringBuilder.toString();
        String ids = "";
        if (s.length() > 0){
            ids = s.substring(0,s.length() - 1);
        }
        return ids;
    }

    /**
     * Each subscriber is subscribed as its field is initialised. onDestroyView calls
     * EventHub.deactivate for this fragment.
     */
    private EventHub.Subscriber<SearchHotWordMsg> hotWordSubscriber = new EventHub.Subscriber<SearchHotWordMsg>(){
        @Override
        public void onPublish(SearchHotWordMsg msg) {
            String hotWord = msg.hotWord;
            // Ignores empty hot words, and messages that arrive once the views are unbound.
            if (titleView != null && !TextUtils.isEmpty(hotWord)){
                titleView.setSearchView(hotWord);
            }
        }
    }.subsribe();


    private EventHub.Subscriber<VIPStatusMsg> vipStatusMsgSubscriber = new EventHub.Subscriber<VIPStatusMsg>() {
        @Override
        public void onPublish(VIPStatusMsg msg) {
            // Only a SUPRE_VIP status triggers a full refresh.
            if (msg.status == VIPStatusMsg.SUPRE_VIP) {
                refreshReq();
            }
        }
    }.subsribe();

    //邀请码输入成功
    private EventHub.Subscriber<InviteCodeBindSuccess> inviteCodeBindSuccessSubscriber = new EventHub.Subscriber<InviteCodeBindSuccess>() {
        @Override
        public void onPublish(InviteCodeBindSuccess inviteCodeBindSuccess) {
            // Refreshes only on a successful bind.
            if (inviteCodeBindSuccess.status) {
                refreshReq();
            }
        }
    }.subsribe();


    private EventHub.Subscriber<HomeCountDownMsg> homeCountDownMsg = new EventHub.Subscriber<HomeCountDownMsg>() {
        @Override
        public void onPublish(HomeCountDownMsg msg) {
            if (msg.countDownFinish){
                // Example: lastTime starts at 0, so the first finish sends a request, and another
                // finish 300 ms later is dropped. lastTime moves only when a request is actually
                // sent.
                if (System.currentTimeMillis() - lastTime > 500){
                    if (mPresenter != null) {
                        mPresenter.getPromotionProduct();
                        lastTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }.subsribe();
}
