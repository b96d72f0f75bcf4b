/*
 * Runs a two-pane category screen: a left list of categories and a right list of items for the
 * selected category, paged through a pull-to-refresh view. Categories arrive from the presenter in
 * completeCategoryList, which puts a fixed recommended entry at index 0 and then requests items
 * for mCurPosition. Item pages come back through completeRecommendToYouContent or
 * completeCategoryContentList. The shared fields mCurPosition, mCurPage and refresh decide which
 * request getContentList sends and whether a response replaces or appends items. Event-hub
 * subscribers set the search hint and let another screen jump to a category, and a change of city
 * reloads the first page.
 */
package com.pritefen.ui.classification;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.ClassificationMsg;
import com.pritefen.common.event.msg.SearchHotWordMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.LocationEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.protocol.entity.CityEntity;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.protocol.entity.resp.ResClassificationContentEntity.DataBean.ClassificationContentBean;
import com.pritefen.protocol.entity.resp.ResClassificationEntity;
import com.pritefen.protocol.entity.resp.ResClassificationEntity.ClassificationBean;
import com.pritefen.ui.classification.adapter.ClassificationAdapter;
import com.pritefen.ui.classification.adapter.ClassificationContentAdapter;
import com.pritefen.ui.home.HomeUtils;
import com.pritefen.ui.home.view.HomeTitleView;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.NetworkUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFragment extends BaseFragment implements LocationEngine.LocationCallback, ClassificationContentContract.View {

    private static final String TAG = "ClassificationFragment";
    private HomeTitleView mTitleView;
    private RecyclerView mRecyclerView;
    private ClassificationAdapter mAdapter;
    private RecyclerView mContentRecyclerView;
    private ClassificationContentAdapter mContentAdapter;
    /**
     * The first view covers the item pane and the second covers the category pane; each shows
     * loading, empty or IO-error prompts.
     */
    private LoadingView mContentErrorView, mCategoryErrorView;
    private ClassificationContentContract.Presenter mContentPresenter;

    /**
     * Index 0 holds the recommended entry added in completeCategoryList, so adapter positions
     * match list indices.
     */
    private List<ClassificationBean> mData;
    private List<ClassificationContentBean> mContentData;
    private int ce = 0;
    private boolean isOut = true;
    /**
     * Normalized city name last shown; changeNotify compares against it so the same city does not
     * trigger a reload.
     */
    private String lastCity = "";
    /**
     * Category id taken from a ClassificationMsg, turned into a list position by getCurPosition.
     */
    private int mCategoryId;
    /**
     * Index into mData of the selected category; 0 means recommended content.
     */
    private int mCurPosition = 0;

    /**
     * True means the next response replaces the items and ends a refresh; false means it appends
     * and ends a load-more.
     */
    private boolean refresh = true;
    /**
     * 1-based page number sent with each 10-item request; load-more increments it before
     * requesting.
     */
    private int mCurPage = 1;
    private PullToRefreshView mPullToRefreshView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set when a ClassificationMsg arrives, so a later completeCategoryList resolves mCategoryId
     * and scrolls the selection into view.
     */
    private boolean mIsByHomePage = false;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classification, container, false);
        // initView must run first because initData uses mCategoryErrorView and mTitleView.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initData () {
        // Created here in onCreateView, so each new view starts with empty lists that
        // completeCategoryList then appends to.
        mContentData = new ArrayList<>();
        mData = new ArrayList<>();
        mContentPresenter = new ClassificationContentPresenter(this);
        initLocation();
        final MyPageEntity myPageEntity = UserInfoEngine.getInstante().getMyPageEntity();
        // The category pane shows loading until completeCategoryList, showEmptyCategoryListData or
        // showCategoryErrorView replaces it.
        mCategoryErrorView.prepareLoading().show();
        // 获取分类列表数据
        mContentPresenter.getCategoryList();
        // The result comes back through hotWordSubscriber, not as a return value.
        HomeUtils.getInstance().getSearchHotWord();
        // Without a profile the avatar is left as it is; the category request has already been
        // sent.
        if (myPageEntity == null) {
            return;
        }
        // The avatar is the user's own when checkSelectIdentity holds, otherwise the leader's only
        // for a VIP with a non-empty leader name, otherwise empty.
        String salerAvatar = "";
        if (BusinessUtils.checkSelectIdentity()) {
            salerAvatar = myPageEntity.avatar;
        } else {
            if (BusinessUtils.isUsertypeVip()) {
                if (!TextUtils.isEmpty(myPageEntity.leaderName)) {
                    salerAvatar = myPageEntity.leaderAvatar;
                }
            }
        }
        BusinessUtils.setSalerAvatar(salerAvatar);
        if (mTitleView != null) {
            mTitleView.setImageView(salerAvatar);
        }
    }

    /**
     * Subscribed when the field is initialized, so it is active from construction; it sets the
     * search hint only for a non-empty hot word.
     */
    private EventHub.Subscriber<SearchHotWordMsg> hotWordSubscriber = new EventHub.Subscriber<SearchHotWordMsg>() {

        @Override
        public void onPublish (SearchHotWordMsg msg) {
            if (msg == null) return;
            String hotWord = msg.hotWord;
            if (mTitleView != null && !TextUtils.isEmpty(hotWord)) {
                mTitleView.setSearchView(hotWord);
            }
        }
    }.subsribe();

    private void initView (View view) {
        mTitleView = (HomeTitleView) view.findViewById(R.id.classification_titleView);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.classification_recyclerView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ClassificationAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ClassificationAdapter.OnItemClickListener() {

            @Override
            public void onItemClickListener (View view, int position) {
                // Tapping the category that is already selected keeps the loaded items and page.
                if (mCurPosition == position) {
                    return;
                }
                if (mData != null && mData.size() > 0) {
                    // Position 0 is the recommended entry, reported with the same id "6" that
                    // completeCategoryList gives it.
                    String categoryId = position == 0 ? "6" : mData.get(position).categoryId;
                    DataStatisticsEngine.getInstance().clickClassificationTab("openCategory", BusinessUtils.getUserID(), categoryId);
                }
                // Turns load-more back on in case hasNoMoreContentData turned it off for the
                // previous category, then resets to a first-page replace load.
                initPullToRefreshView();
                mIsByHomePage = false;
                mCurPage = 1;
                refresh = true;
                // Must be set before getContentList, which reads it to pick the request.
                mCurPosition = position;
                getContentList();
                moveToMiddleVertical(view);
            }
        });

        mContentRecyclerView = (RecyclerView) view.findViewById(R.id.classification_content_recyclerView);
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContentAdapter = new ClassificationContentAdapter(getActivity());
        mContentRecyclerView.setAdapter(mContentAdapter);
        mPullToRefreshView = (PullToRefreshView) view.findViewById(R.id.classification_content_pullToRefresh);
        mPullToRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh (TwinklingRefreshLayout refreshLayout) {
                // A zero delay still defers the work to a later main-looper message, after this
                // callback returns.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run () {
                        // Offline, the spinner is stopped and a toast shown, and no request is
                        // sent.
                        if (!NetworkUtils.isOpenNetwork()) {
                            ToastUtils.showToast(getString(R.string.error_network_page));
                            mPullToRefreshView.finishRefreshing();
                        } else {
                            refreshClassificationContent();
                        }
                    }
                }, 0);
            }

            @Override
            public void onLoadMore (TwinklingRefreshLayout refreshLayout) {
                // Load-more appends: with refresh false and mCurPage moving from 1 to 2, the
                // response is added after the existing items.
                refresh = false;
                if (mData == null) {
                    return;
                }
                mCurPage++;
                getContentList();
            }
        });
        mContentAdapter.setOnItemClickListener(new ClassificationContentAdapter.OnItemClickListener() {

            @Override
            public void onItemClickListener (View view, int position) {
                if (mContentData == null) {
                    return;
                }
                // mContentData mirrors the adapter's items as the complete callbacks keep it, so
                // the click position indexes it directly.
                ResClassificationContentEntity.DataBean.ClassificationContentBean contentBean = mContentData.get(position);
                if (contentBean == null) {
                    return;
                }
                String mid = contentBean.merchandiseId;
                // At position 0 this is the recommended entry's id "6".
                String categoryId = mData.get(mCurPosition).categoryId;
                DataStatisticsEngine.getInstance().
                        clickToProductDetail(categoryId, mid, "eCategoryList", null, null);
                ProductDetailThirdActivity.gotoActivity(getActivity(), mid, 6);
            }
        });
        // Sets the initial load-more behaviour; it is repeated before each new first-page load.
        initPullToRefreshView();
        mContentErrorView = (LoadingView) view.findViewById(R.id.classification_content_loadingView);
        mCategoryErrorView = (LoadingView) view.findViewById(R.id.classification_all_errorView);
        mCategoryErrorView.setActionOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick (View v) {
                // The button only retries when it shows the refresh label, so buttons on other
                // prompts do nothing here.
                if (TextUtils.equals(mCategoryErrorView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mContentPresenter.getCategoryList();
                }
            }
        });
        mContentErrorView.setActionOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick (View v) {
                if (TextUtils.equals(mContentErrorView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    // The retry reuses the current mCurPage and refresh flag.
                    getContentList();
                }
            }
        });
    }

    /**
     * 在RecyclerView中，item 居中显示
     * @param itemView
     */
    public void moveToMiddleVertical (View itemView) {
        // The offset is item top + half item height − half list height. For example, top 400,
        // height 100 and list 600 give 400 + 50 − 300 = 150, so the item's centre moves to 300,
        // the list's middle. A null view is ignored.
        if (itemView != null) {
            int currentItemH = itemView.getHeight();
            //获取RecyclerView可显示高度
            int recyclerViewH = mRecyclerView.getHeight();
            //计算需滚动垂直偏移
            int d = itemView.getTop() + ((currentItemH / 2) - recyclerViewH / 2) ;
            //第二个参数是Y轴偏移
            mRecyclerView.smoothScrollBy(0, d);
        }
    }

    /**
     * Undoes hasNoMoreContentData; it is called before each new first-page load.
     */
    private void initPullToRefreshView () {
        mPullToRefreshView.setOverScrollBottomShow(false);
        mPullToRefreshView.setAutoLoadMore(true);
        mPullToRefreshView.setEnableLoadmore(true);
    }

    private void refreshClassificationContent () {
        if (mContentPresenter != null) {
            mContentPresenter.detach();
            // Resets to a first-page replace load. If mData is null it returns after the
            // presenter's detach, without requesting.
            refresh = true;
            mCurPage = 1;
            initPullToRefreshView();
            if (mData == null) {
                return;
            }
            getContentList();
        }
    }

    private void initLocation () {
        // Clears the city label first and fills it only if location has already succeeded; later
        // fixes arrive through changeNotify once registered.
        locationMode("");
        LocationEngine.getInstante().register(this);
        if (LocationEngine.getInstante().isLocationSucceed()) {
            CityEntity entity = LocationEngine.getInstante().getCity();
            if (entity == null) {
                return;
            }
            lastCity = StringUtils.builderCityName(entity.getName());
            locationMode(lastCity);
        }
    }

    public void locationMode (String city) {
        mTitleView.setCity(city);
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Pairs with register in initLocation so the engine stops calling into a destroyed view.
        LocationEngine.getInstante().unRegister(this);
    }

    /*
     *from byHomePage
    */
    private int getCurPosition (int categoryIdToJump) {
        // Scans mData for entries whose categoryId parses to categoryIdToJump and stores the index
        // in mCurPosition; the last match wins and an empty id counts as 0. For example, ids
        // ["6","12","30"] with 30 give 2, and 6 selects the recommended entry at 0. With no match,
        // the old mCurPosition stays, except that 0 forces 0. A null entry returns 1 at once, null
        // mData returns -1, and a non-numeric id makes Integer.parseInt throw.
        if (mData == null) {
            return -1;
        }
        if (mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                ClassificationBean data = mData.get(i);
                if (data == null) {
                    return 1;
                }
                int categoryId = 0;
                if (!TextUtils.isEmpty(data.categoryId)) {
                    categoryId = Integer.parseInt(data.categoryId);
                }
                if (categoryIdToJump == categoryId) {
                    mCurPosition = i;
                }
            }
        }
        if (categoryIdToJump == 0) {
            mCurPosition = 0;
        }
        return mCurPosition;
    }

    /**
     * If categories are already loaded it selects and loads at once; otherwise it records the id
     * and flag for completeCategoryList.
     */
    private EventHub.Subscriber<ClassificationMsg> classificationMsg =
            new EventHub.Subscriber<ClassificationMsg>() {

                @Override
                public void onPublish (ClassificationMsg msg) {
                    if (msg == null) return;
                    mIsByHomePage = true;
                    mCategoryId = msg.categoryId;
                    if (mData != null && mData.size() > 0) {
                        mCurPosition = getCurPosition(mCategoryId);
                        getContentList();
                        // Marks the selected row in the category adapter.
                        mAdapter.initClickList(mData.size(), mCurPosition);
                        if (mRecyclerView != null) {
                            // Posted so it runs after layout, when the visible range is current. A
                            // target above that range scrolls to the top, one below scrolls to the
                            // end, and a visible one is centred.
                            mRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
                                    int lastPosition = mLayoutManager.findLastVisibleItemPosition();
                                    if (mCurPosition < firstPosition) {
                                        mRecyclerView.smoothScrollToPosition(0);
                                    } else if (mCurPosition > lastPosition) {
                                        mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
                                    } else {
                                        moveToMiddleVertical(mLayoutManager.findViewByPosition(mCurPosition));
                                    }
                                }
                            });
                        }
                    } else {
                        // Stores msg.position shifted by one past index 0. completeCategoryList
                        // keeps it only when getCurPosition finds no match and mCategoryId is not
                        // 0.
                        mCurPosition = msg.position + 1;
                    }
                }
            }.subsribe();

    @Override
    public void changeNotify (CityEntity cityEntity) {
        // Holds the normalized city name; an empty name is ignored.
        String lat = StringUtils.builderCityName(cityEntity.getName());
        if (TextUtils.isEmpty(lat)) {
            return;
        }
        if (lastCity != null && lastCity.equals(lat)) {
            return;
        }
        lastCity = lat;
        locationMode(lat);
        // A new city reloads the first page of the current category and replaces its items.
        mCurPage = 1;
        refresh = true;
        getContentList();
    }

    @Override
    public void completeCategoryList (ResClassificationEntity entity) {
        if (entity == null) {
            return;
        }
        // The outer.new form shows ClassificationBean is an inner class, so an enclosing
        // ResClassificationEntity instance is needed to construct it.
        ResClassificationEntity resClassificationEntity = new ResClassificationEntity();
        ClassificationBean classificationBean =
                resClassificationEntity.new ClassificationBean("为你推荐", "6");
        // The recommended entry goes in before the server entries, so server category i sits at
        // index i + 1.
        mData.add(classificationBean);
        mData.addAll(entity.data);
        if (mData == null) {
            return;
        }
        mCategoryErrorView.hide();
        // A jump from another screen arrived before the categories, so its id is resolved to a
        // position now.
        if (mIsByHomePage) {
            mCurPosition = getCurPosition(mCategoryId);
            mAdapter.setData(mData);
            mAdapter.initClickList(mData.size(), mCurPosition);
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
                    int lastPosition = mLayoutManager.findLastVisibleItemPosition();
                    if (mCurPosition < firstPosition) {
                        mRecyclerView.smoothScrollToPosition(0);
                    } else if (mCurPosition > lastPosition) {
                        mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
                    } else {
                        moveToMiddleVertical(mLayoutManager.findViewByPosition(mCurPosition));
                    }
                }
            });
        } else {
            mAdapter.setData(mData);
            mAdapter.initClickList(mData.size(), mCurPosition);
        }
        // Shows loading in the item pane before the first item request.
        mContentErrorView.prepareLoading().show();
        if (mData.size() > 0) {
            getContentList();
        }
    }

    @Override
    public void showEmptyCategoryListData () {
        // The current prompt is hidden before the empty prompt is prepared and shown.
        mCategoryErrorView.hide();
        mCategoryErrorView.prepareEmptyPrompt().show();
    }

    @Override
    public void showCategoryErrorView () {
        mCategoryErrorView.hide();
        mCategoryErrorView.prepareIOErrPrompt().show();
    }

    private void getContentList () {
        ClassificationBean classificationBean;
        // Position 0 requests recommended content with id 6; other positions use the entry's
        // categoryId. Both pass refresh, mCurPage and a page size of 10, and an index past the
        // list returns without a request.
        if (mCurPosition == 0) {
            mContentPresenter.getReCommendToYouContent(refresh, 6, BusinessUtils.getPriceType(), mCurPage, 10);
        } else {
            if (mData == null || mCurPosition >= mData.size()) {
                return;
            }
            classificationBean = mData.get(mCurPosition);
            mContentPresenter.getCategoryContentList(refresh, classificationBean.categoryId, BusinessUtils.getPriceType(), mCurPage, 10);
        }
    }

    @Override
    public void completeRecommendToYouContent (ResClassificationContentEntity entity, boolean showMoreDataFlag) {
        // On refresh the items are cleared before the response is checked, so a null response
        // leaves an empty pane with the empty prompt.
        if (refresh) {
            mContentAdapter.clear();
            mContentAdapter.notifyDataSetChanged();
            mContentData.clear();
        }
        if (entity == null) {
            if (mContentAdapter != null && mContentAdapter.getItemCount() == 0) {
                showContentEmptyView();
            }
            return;
        }
        ResClassificationContentEntity.DataBean datas = entity.data;
        if (datas == null) {
            return;
        }
        mContentErrorView.hide();
        List<ClassificationContentBean> data = datas.data;
        // A refresh with items replaces the list and stops the refresh spinner; an empty refresh
        // shows the empty prompt because the adapter was just cleared.
        if (refresh) {
            if (data != null && data.size() > 0) {
                mContentAdapter.clear();
                mContentAdapter.setData(data);
                mContentData.clear();
                mContentData.addAll(data);
                mPullToRefreshView.finishRefreshing();
            } else {
                if (mContentAdapter != null && mContentAdapter.getItemCount() == 0) {
                    showContentEmptyView();
                }
            }
        } else {
            // Load-more appends to both the adapter and mContentData so click positions stay
            // aligned.
            mContentAdapter.setData(data);
            mContentData.addAll(data);
            mPullToRefreshView.finishLoadmore();
        }
        // On the last page the spinner stops and load-more stays off until initPullToRefreshView
        // runs again.
        if (!showMoreDataFlag) {
            hasNoMoreContentData();
        }
    }

    @Override
    public void completeCategoryContentList (ResClassificationContentEntity entity, boolean showMoreDataFlag) {
        // Follows the same clear, replace-or-append and last-page flow as
        // completeRecommendToYouContent, for an ordinary category.
        if (refresh) {
            mContentAdapter.clear();
            mContentAdapter.notifyDataSetChanged();
            mContentData.clear();
        }
        if (entity == null) {
            if (mContentAdapter != null && mContentAdapter.getItemCount() == 0) {
                showContentEmptyView();
            }
            return;
        }
        ResClassificationContentEntity.DataBean datas = entity.data;
        if (datas == null) {
            return;
        }
        mContentErrorView.hide();
        List<ClassificationContentBean> data = datas.data;
        if (refresh) {
            if (data != null && data.size() > 0) {
                mContentAdapter.clear();
                mContentAdapter.setData(data);
                mContentData.clear();
                mContentData.addAll(data);
                mPullToRefreshView.finishRefreshing();
            } else {
                if (mContentAdapter != null && mContentAdapter.getItemCount() == 0) {
                    showContentEmptyView();
                }
            }
        } else {
            mContentAdapter.setData(data);
            mContentData.addAll(data);
            mPullToRefreshView.finishLoadmore();
        }
        if (!showMoreDataFlag) {
            hasNoMoreContentData();
        }
    }

    @Override
    public void hasNoMoreContentData () {
        // Ends the current gesture before turning off both automatic and manual load-more.
        finishReq();
        mPullToRefreshView.setAutoLoadMore(false);
        mPullToRefreshView.setEnableLoadmore(false);
    }

    @Override
    public void detach () {

    }

    @Override
    public void showLoadingView () {

    }

    @Override
    public void hideLoadingView () {

    }

    @Override
    public void showContentEmptyView () {
        // Ends the pending refresh or load-more so the spinner does not keep running behind the
        // empty prompt.
        mContentErrorView.hide();
        mContentErrorView.prepareEmptyPrompt().show();
        finishReq();
    }

    /**
     * Ends the gesture that matches refresh: true stops refreshing, false stops load-more.
     */
    private void finishReq () {
        if (refresh) {
            mPullToRefreshView.finishRefreshing();
        } else {
            mPullToRefreshView.finishLoadmore();
        }
    }

    @Override
    public void setPresenter (ClassificationContentContract.Presenter presenter) {
        // Replaces the presenter that initData created.
        mContentPresenter = presenter;
    }

    @Override
    public void showMessage (String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public Context contextView () {
        // getActivity returns null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void showErrorView() {
        mContentErrorView.hide();
        finishReq();
        // Only a first-page failure shows the IO-error prompt; a failed load-more on a later page
        // just stops the spinner and keeps the items.
        if (mCurPage == 1) {
            if (mContentErrorView != null) {
                mContentErrorView.prepareIOErrPrompt().show();
            }
        }
    }

    @Override
    public void alertMessage(String title, String message, String okWard, String cancelWard) {

    }
}
