/*
 * Hosts the home selection screen: a header bar, a tab strip and a ViewPager whose pages are
 * category fragments built from navigation data. onCreateView binds the views and initData wires
 * the header actions, requests user, service and message data, and registers for location updates.
 * Once a city is known, load() asks the presenter for navigation, and the presenter answers
 * through completeNavigation (which builds the pages and tabs) or showErrorView. The
 * mloadMerchandiseCategoryStatus flag is shared by these methods so only one navigation request
 * runs at a time, and setPresenter must be called before load() does anything.
 */
package com.pritefen.ui.select;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.PushMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LocationEngine;
import com.pritefen.engine.MessageCountEngine;
import com.pritefen.engine.ProductTagEngine;
import com.pritefen.engine.SeekServiceEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.CityEntity;
import com.pritefen.protocol.entity.ProductDetailsEntity;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.protocol.entity.reqeust.ReqMerchtagsEntity;
import com.pritefen.protocol.entity.resp.RespMerchtagsEntity;
import com.pritefen.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.ui.location.LocationActivity;
import com.pritefen.ui.message.MessageCenterActivity;
import com.pritefen.ui.message.MessageCenterUtils;
import com.pritefen.ui.search.SearchActivity;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHomeHeadView;
import com.pritefen.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, receiving completeNavigation and showErrorView, and as a
 * LocationEngine callback, receiving changeNotify when the city changes.
 */
public class SelectManagerManager extends BaseFragment implements SelectContract.View, LocationEngine.LocationCallback {

    @BindView(R.id.main_head)
    CommonHomeHeadView mMainHead;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.pagertitle)
    TabLayout mNavigationToolBar;


    private SelectContract.Presenter mPresenter;

    private Unbinder bind;

    /**
     * Static, so one value is shared by every instance; initTag sets it to 10 once tag data
     * arrives.
     */
    private static int mXaxTagCount;

    private static final int MAX_TAG_RETRY = 0x2;

    /**
     * Updated by onHiddenChanged and read by isDisplayView.
     */
    private boolean mHidden;

    /**
     * Pages in tab order: index 0 is the SelectFragment, followed by one SelectCategoryFragment
     * per category; refreshStatus indexes it with the ViewPager's current item, so it must match
     * the adapter's order.
     */
    private List<BaseFragment> mFragments = new ArrayList<BaseFragment>();

    /**
     * True while a navigation request is in flight, which makes load() return early;
     * completeNavigation and showErrorView clear it so a later load can run.
     */
    private boolean mloadMerchandiseCategoryStatus;

    private boolean isDelay = false;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    // Shows the unread dot in the header when a new push message arrives
    private EventHub.Subscriber<PushMsg> mPushMsg = new EventHub.Subscriber<PushMsg>() {
        @Override
        public void onPublish(PushMsg pushMsg) {
            try {
                // The event can arrive after the fragment is detached or after unbind has set
                // mMainHead to null, so both cases are skipped.
                if (!isAdded() || mMainHead == null) {
                    return;
                }
                if (pushMsg != null && pushMsg.isNew) {
                    mMainHead.setDotVisibility(View.VISIBLE);
                } else {
                    mMainHead.setDotVisibility(View.GONE);
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();

    public SelectManagerManager() {

    }
    /**
     * Set to true once completeNavigation has built the tabs.
     */
    private boolean isLoad=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_select_manager,container,false);
        // Views must be bound before initData, which uses the header and loading view straight
        // away.
        bind = ButterKnife.bind(this, view);
        initData(inflater);
        return view;
    }
    /**
     * Wires header clicks (city picker, search, message centre), shows the loading view, starts
     * background requests and triggers the first load when a location is already available.
     */
    public void initData(LayoutInflater inflater) {
        mMainHead.locationMode(null);
        mMainHead.setBackgroundIds(R.color.white);
        mMainHead.setLocationListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LocationActivity.gotoActivity(getActivity());
            }
        });
        mMainHead.setOnLeftBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SearchActivity.gotoActivity(getActivity(),"");
            }

        });
        mMainHead.setOnRightBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MessageCenterActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_message));
            }
        });

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries only while the loading view shows the refresh action, which is the error
                // state set by showErrorView; any other action text is ignored.
                if (TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text) )) {
                    mLoadingView.prepareLoading().show();
                    load();
                }
            }
        });

        // Stays visible until completeNavigation hides it or showErrorView replaces it with the
        // error prompt.
        mLoadingView.prepareLoading().show();

        // Each engine is requested only when it has no data yet, so returning to this screen does
        // not fetch the data again.
        if (SeekServiceEngine.getInstante().isEmpty()) {
            SeekServiceEngine.getInstante().request();
        }

        if (UserInfoEngine.getInstante().isEmpty()) {
            UserInfoEngine.getInstante().request();
        }

        MessageCountEngine.getInstante().checkIsRead();
        MessageCenterUtils.getReadCount();

        // Registering before checking the current state means a fix that arrives later still
        // reaches changeNotify; if the location has not succeeded or has no city, nothing loads
        // until then.
        LocationEngine.getInstante().register(this);
        if (LocationEngine.getInstante().isLocationSucceed()) {
            // 自动加载城市
            CityEntity locationCity = LocationEngine.getInstante().getCity();
            if (null != locationCity) {
                String title = StringUtils.builderCityName(locationCity.getName());
                mMainHead.locationMode(title);
                load();
            }
        }
        // Enlarges the selected tab to 16dip and shrinks the others to 14dip, matching the sizes
        // the adapter gives its tab views at creation.
        mNavigationToolBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabView = (TextView) tab.getCustomView();
                if(tabView!=null) {
                    tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabView = (TextView) tab.getCustomView();
                if(tabView!=null){
                    tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public boolean isDisplayView() {
        return !mHidden;
    }

    /**
     * Fetches product tags and passes them to ProductTagEngine only when the HTTP status succeeds,
     * the response code equals Constants.COMPLETE and the data list is non-empty; other results
     * leave the engine unchanged.
     */
    private void initTag() {
        ReqMerchtagsEntity req = new ReqMerchtagsEntity();
        RequestHandler.merchtags(req, new HttpTaskListener<RespMerchtagsEntity>(
                RespMerchtagsEntity.class) {

            @Override
            public void onResponse(RespMerchtagsEntity r, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (r.code == Constants.COMPLETE) {
                        if (null != r.data && r.data.size() > 0) {
                            ProductTagEngine.getInstante().initData(r.data);
                            mXaxTagCount = 10;
                        }
                    }
                }
            }
        }, null);
    }

    /**
     * Does nothing until setPresenter has been called, and does nothing while a previous request
     * is still pending.
     */
    private void load() {
        if (null != mPresenter) {
            if (mloadMerchandiseCategoryStatus) {
                return;
            }
            mloadMerchandiseCategoryStatus = true;
            mPresenter.loadMerchandiseCategory();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        // Refreshes the unread count each time the fragment becomes visible again.
        if (!mHidden) {
            MessageCenterUtils.getReadCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MessageCenterUtils.getReadCount();
    }

    @Override
    public void onDestroyView() {
        // After unbind clears the view fields, location is unregistered so changeNotify cannot
        // reach a null header.
        super.onDestroyView();
        EventHub.deactivate(this);
        bind.unbind();

        LocationEngine.getInstante().unRegister(this);
    }

    /**
     * These SelectContract.View callbacks are left empty in this class.
     */
    @Override
    public void alertMessage(String title, String message, String confirmTitle, String cancelTitle) {

    }

    @Override
    public void completeClosegroupon(String tag, String merchandiseId) {

    }

    @Override
    public void completeCreategroupon(String tag, int groupId, String merchandiseId,
                                      boolean isAutoShare, String url) {

    }

    @Override
    public void completeMerchandise(boolean isRefresh, boolean isSuccess,
                                    List<ProductLine> dataList) {

    }

    @Override
    public void completeMerchandiseDetails(ProductDetailsEntity product) {

    }




    //分类列表
    @Override
    public void completeCategory(boolean isRefresh, String version) {

    }

    /**
     * Builds the pages from the navigation list: for categories [A, B] the tab list becomes
     * [recommended, A, B] and mFragments becomes [SelectFragment, category A, category B], giving
     * three tabs; a null list leaves only the recommended tab.
     */
    @Override
    public void completeNavigation(List<RespNavigationEntity.Navigation> categorys) {
        // The response can arrive after the fragment is detached, and then the views and resources
        // it uses are not available.
        if(isAdded()){
            mloadMerchandiseCategoryStatus=false;
            isOptioning=false;
            this.isLoad=true;
            SelectFragment selectFragment = new SelectFragment();
            // Each page gets its own SelectPresenter, created with the page passed to its
            // constructor.
            new SelectPresenter(selectFragment);
            if(mFragments!=null&&mFragments.size()>0){
                // Clears the pages from an earlier call so that a repeated response does not add
                // duplicate tabs.
                mFragments.clear();
            }
            mFragments.add(selectFragment);
            RespNavigationEntity.Navigation navigation1 = new RespNavigationEntity.Navigation();
            // The "first" id marks the built-in recommended tab; the loop below skips it because
            // the SelectFragment already covers it.
            navigation1.categoryid = "first";
            navigation1.title = YHDXUtils.getResString(R.string.recommend_first_title);
            selectFragment.setTtile(navigation1.title);
            List<RespNavigationEntity.Navigation> list = new ArrayList<>();
            list.add(navigation1);
            List<RespNavigationEntity.Navigation> mNavigation = new ArrayList<>();
            if (categorys == null) {
                list.addAll(mNavigation);
            } else {
                list.addAll(categorys);
            }
            for (RespNavigationEntity.Navigation data : list) {
                if (!TextUtils.equals(data.categoryid,"first")) {
                    SelectCategoryFragment selectCategoryFragment = SelectCategoryFragment.newInstance(data.categoryid,data.title);
                    selectCategoryFragment.setTtile(navigation1.title);
                    new SelectPresenter(selectCategoryFragment);
                    mFragments.add(selectCategoryFragment);
                }
            }
            // Keeps one page on each side of the current one alive.
            mViewpager.setOffscreenPageLimit(1);
            final List<RespNavigationEntity.Navigation> finalList = list;
            TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getFragmentManager(), mFragments,finalList);
            mViewpager.setAdapter(tabFragmentAdapter);
            // Creates the tabs from the adapter's page titles; the loop below then replaces each
            // tab's content with the adapter's own TextView.
            mNavigationToolBar.setupWithViewPager(mViewpager);

            mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        if (finalList != null && finalList.size() != 0) {
                            // Looks up the selected page's title and reports it to the statistics
                            // engine; any exception here is swallowed.
                            if (position <= finalList.size()) {
                                String lable = finalList.get(position).title;
                                InformationStatisticsEngine.getInstante().selectLableTrack(lable);
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            try {
                // Each tab gets the adapter's TextView for its index; the view's parent is tagged
                // with that index, and a click on it selects the matching tab.
                for (int i = 0; i < mNavigationToolBar.getTabCount(); i++) {
                    TabLayout.Tab tab = mNavigationToolBar.getTabAt(i);
                    if (tab != null) {
                        tab.setCustomView(tabFragmentAdapter.getTabView(i));
                        if (tab.getCustomView() != null) {
                            View tabView = (View) tab.getCustomView().getParent();
                            tabView.setTag(i);
                            tabView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int tabPosition = (int) v.getTag();
                                    TabLayout.Tab tab = mNavigationToolBar.getTabAt(tabPosition);
                                    if (tab != null) {
                                        tab.select();
                                    }
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {
            }
            // Hides the loading view once the tabs are in place.
            mLoadingView.hide();
        }
    }

    /**
     * Asks the page currently shown to resync its merchandise; returns at once if the views are
     * not bound.
     */
    public void refreshStatus() {

        if (null == mViewpager) {
            return;
        }
        int curItem = mViewpager.getCurrentItem();
        mFragments.get(curItem).startSyncMerchandsie();
    }

    /**
     * A null city is ignored. A new city triggers a load only when no pages exist yet, so changing
     * city after the tabs are built only updates the header title.
     */
    @Override
    public void changeNotify(CityEntity city) {
        if (null == city) {
            return;
        }

        if (null != mFragments && mFragments.size()==0) {
            load();
        }

        String title = StringUtils.builderCityName(city.getName());
        mMainHead.locationMode(title);
    }

    @Override
    public void setPresenter(SelectContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // Uses the dialog provided by BaseFragment rather than the inline LoadingView.
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String content) {

    }

    @Override
    public void detach() {

    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    /**
     * Switches the loading view to the IO error prompt, whose refresh action retries through
     * load(), and clears the in-flight flag so that retry is not blocked.
     */
    @Override
    public void showErrorView() {
        if (isAdded()) {
            if (mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
            mloadMerchandiseCategoryStatus = false;
        }
    }

    /**
     * Creates one TextView per fragment, titled from the navigation entry at the same index, with
     * the first tab at 16dip and the rest at 14dip; if navigation is shorter than fragments, the
     * exception is swallowed and the remaining tab views are not created.
     */
    private class TabFragmentAdapter extends FragmentPagerAdapter {
        private List<View> mTabViewList = new ArrayList<View>();
        private List<BaseFragment> fragments;
        private Context context;

        List<RespNavigationEntity.Navigation> navigation;
        public TabFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments,List<RespNavigationEntity.Navigation> navigation) {
            super(fm);
            this.fragments = fragments;
            this.navigation=navigation;
            try {
                if(mTabViewList!=null&&mTabViewList.size()>0){
                    mTabViewList.clear();
                }
                for (int i = 0; i < fragments.size(); i++) {
                    TextView tableItem = new TextView(getActivity());
                    tableItem.setGravity(Gravity.CENTER);
                    if(i==0) {
                        tableItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }else{
                        tableItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    }
                    tableItem.setTextColor(ResourcesUtil.getResourcesColor(R.color.common_text_black_gray));
                    tableItem.setText(navigation.get(i).title);
                    mTabViewList.add(tableItem);
                }
            } catch (Exception e) {
            }
        }

        public View getTabView(int i) {
            return mTabViewList.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            try {
                // Returns the prebuilt tab text, or an empty string for a position that has no tab
                // view.
                if (mTabViewList != null && position <= mTabViewList.size() - 1) {
                    TextView tableItem = (TextView) mTabViewList.get(position);
                    return tableItem.getText();
                }
            } catch (Exception e) {
            }
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        /**
         * Left empty, so the base class never detaches a page after it has been created, even when
         * it leaves the offscreen range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }


}
