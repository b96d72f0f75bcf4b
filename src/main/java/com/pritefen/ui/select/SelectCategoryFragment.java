/*
 * Shows one merchandise category as a pull-to-refresh paging list, fetching pages through the
 * presenter given to setPresenter and rendering its callbacks. Every fetch goes through load(),
 * which the retry button, pull-down, scroll-to-end, becoming visible, an already known location
 * and a city change all call. The inherited isOptioning flag admits one request at a time and is
 * cleared by completeMerchandise, hideLoadingView or showErrorView. A city change seen while
 * hidden only sets mCheckUpdate, and the reload waits for the next setUserVisibleHint. Group
 * create and close results arrive on an EventHub subscription and touch the adapter only when
 * their tag matches this fragment.
 */
package com.pritefen.ui.select;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.GoupOtherMsg;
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
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

public class SelectCategoryFragment extends BaseFragment implements SelectContract.View, LocationEngine.LocationCallback {

    @BindView(R.id.selectionfragment_layout_pulltorefreshpaginglistview)
    PullToRefreshPagingListView mPullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    @BindView(R.id.selectionfragment_layout_framelayout)
    FrameLayout mLayoutFramelayout;

    private Unbinder bind;
    /**
     * Parsed from the "categoryId" argument in onCreate and passed to every loadMerchandise call.
     */
    private Integer  mCategoryId;
    private PagingListView mPagingListView;
    private SelectAdapter mPagingListViewAdapter;
    private SelectContract.Presenter mPresenter;
    private String mTitle;

    private String mName;

    /**
     * City id of the last load that returned products; null until then, so the first non-null city
     * in changeNotify always counts as a change.
     */
    private String mCitiyID;
    /**
     * City id from the latest changeNotify; copied into mCitiyID only when a load delivers
     * products.
     */
    private String mNewCitiyID;

    /**
     * Set when the city changes while hidden; makes setUserVisibleHint reload, and is cleared once
     * a load returns products.
     */
    private boolean mCheckUpdate;

    @Override
    public String subclassTag() {
       return mTitle;
    }

    public void setTtile(String title) {
        this.mTitle = title;
    }

    /**
     * Both values are stored as strings; onCreate parses categoryId with Integer.valueOf, so "12"
     * becomes 12 while a non-numeric value makes onCreate throw NumberFormatException.
     */
    public static SelectCategoryFragment newInstance(String categoryId, String categoryName) {
        SelectCategoryFragment fragment = new SelectCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", categoryName);
        bundle.putString("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_selection_category, container, false);
        bind = ButterKnife.bind(this, view);
        // Views must be bound before initData touches them, and isInit is set only after that
        // setup, before checkLoad is asked.
        initData(inflater);
        isInit = true;
        if (checkLoad())
            load(true);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        Logger.v(this.getClass().getName(), "setUserVisibleHint " + isVisibleToUser);

        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // mLoadingView is null before onCreateView and after unbind in onDestroyView, so no reload
        // happens then; a pending city change (mCheckUpdate) forces a reload even when checkLoad
        // declines.
        if ((checkLoad() || mCheckUpdate) && mLoadingView != null) {
            mLoadingView.prepareLoading().show();
            if (mPagingListViewAdapter != null)
                mPagingListViewAdapter.clear();
            load(true);
        }

        // Each time the page becomes visible the current rows are resynchronised with merchandise
        // status, tagged with this fragment's hash code.
        if (isVisible && mPagingListViewAdapter != null && mPagingListViewAdapter.getData() != null) {
            synchMerchandsie(Logger.makeTag(hashCode()), refreshMerchandise(), mPagingListViewAdapter.getData());
        }
    }

    @Override
    public void startSyncMerchandsie() {
        super.startSyncMerchandsie();
        if (mPagingListViewAdapter != null && mPagingListViewAdapter.getData() != null) {
            synchMerchandsie(Logger.makeTag(hashCode()), refreshMerchandise(), mPagingListViewAdapter.getData());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments bundle set by newInstance.
        mCategoryId = Integer.valueOf(getArguments().getString("categoryId"));
        mName = (getArguments().getString("name"));

    }

    /**
     * Runs mRunnableDelayed after 200 ms through the base class; removeDelayedRunnable cancels
     * that same instance, so both must use this field.
     */
    private void loadDelayed() {
        postRunDelayed(mRunnableDelayed, 200);
    }

    public void removeDelayedRunnable() {
        super.removeRunDelayed(mRunnableDelayed);
    }

    public void initData(LayoutInflater inflater) {
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The action button serves several prompts; only when it shows the refresh text
                // does a click start a fresh load.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        final Resources rs = getResources();
        // The paging list lives inside the pull-to-refresh wrapper: pulling down triggers a
        // refresh load, reaching the end triggers a page load.
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, rs);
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
        mPagingListViewAdapter = new SelectAdapter(getActivity(), null);
        mPagingListViewAdapter.setFragment(this);

        mPagingListView.setAdapter(mPagingListViewAdapter);

        mPagingListView.setSelector(R.color.transparent);
        mPagingListView.setOverlayHeight(0,(int)(getResources().getDimension(R.dimen.head_bar_height)));
        // Paging stays off until completeMerchandise reports results, so scrolling cannot request
        // a page before the first load.
        mPagingListView.setHasMore(false);
        mLoadingView.prepareLoading().show();

        // If the location is already known the first load starts now; otherwise loading waits for
        // another trigger such as changeNotify.
        LocationEngine.getInstante().register(this);
        if (LocationEngine.getInstante().isLocationSucceed())
            load(true);
    }

    private void load(boolean isRefresh) {
        // Drops the call while a request is outstanding or before setPresenter; in
        // completeMerchandise isRefresh true replaces the rows and false appends them.
        if (mPresenter != null && !isOptioning) {
            isOptioning = true;
            mPresenter.loadMerchandise(mCategoryId, isRefresh);
        }
    }

    /**
     * The visible hint is checked again at run time, since the fragment may have been hidden
     * during the delay.
     */
    Runnable mRunnableDelayed = new Runnable() {
        public void run() {
            if (getUserVisibleHint())
                load(true);
        }
    };
    /**
     * Subscribed when the fragment is constructed; status 0 is a created group, 1 a closed one,
     * any other status is ignored, and both handlers filter by tag.
     */
    private EventHub.Subscriber<GoupOtherMsg> mGoupMsg = new EventHub.Subscriber<GoupOtherMsg>() {
            @Override
            public void onPublish(GoupOtherMsg msg) {
                switch (msg.status) {
                    case 0:
                        completeCreategroupon(msg.tag, Integer.valueOf(msg.groupId), msg.merchandiseid, msg.isShare, msg.copyurl);
                        break;
                    case 1:
                        completeClosegroupon(msg.tag, msg.merchandiseid);
                        break;
                }
            }
        }.subsribe();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown order: adapter subscriptions go first, then unbind nulls the bound views, then
        // the presenter is detached and location updates stop; later callbacks depend on the null
        // checks and isAdded guards.
        if (mPagingListViewAdapter != null)
            mPagingListViewAdapter.unsubscribe();
        bind.unbind();
        detach();

        LocationEngine.getInstante().unRegister(this);
    }

    @Override
    public void completeCategory(boolean isRefresh, String version) {
    }

    @Override
    public void completeMerchandise(boolean isRefresh, boolean loadSuccess, List<ProductLine> products) {
        // A response arriving after the fragment left its activity is dropped without touching
        // views.
        if (!isAdded())
            return;
        isOptioning = false;
        isLoad = true;

        if (products != null && products.size() > 0) {
            ProductTagEngine.getInstante().builderTag(products);
            if (isRefresh)
                mPagingListViewAdapter.update(products);
            else
                mPagingListViewAdapter.addAll(products);
            mCheckUpdate = false;
            // The city counts as loaded only once products arrive, so an empty or failed load
            // leaves a deferred city update pending.
            mCitiyID = mNewCitiyID;
        } else if (mPagingListViewAdapter.getCount() == 0) {
            mLoadingView.prepareEmptyPrompt().show();
        }


        // Paging ends when the list is null or a page load returns nothing while rows exist; e.g.
        // a next-page call returning 0 items with 20 rows shown sets hasMore false, while any
        // non-empty page sets it true.
        if (products == null || (products.size() == 0 && !isRefresh && !mPagingListViewAdapter.isEmpty())) {
            mPagingListView.setHasMore(false);
        } else {
            mPagingListView.setHasMore(true);
        }

        mPullToRefresh.onRefreshComplete();
    }

    @Override
    public void completeMerchandiseDetails(ProductDetailsEntity data) {
    }

    @Override
    public void completeNavigation(List<RespNavigationEntity.Navigation> data) {
    }

    @Override
    public void setPresenter(SelectContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Cleared before the isAdded check so a later load can start even if the fragment was
        // detached mid-request.
        isOptioning = false;
        if (isAdded()) {
            super.getLoadingDialog().hide();
            if (mPullToRefresh != null)
                mPullToRefresh.onRefreshComplete();
            if (mLoadingView != null)
                mLoadingView.hide();
        }
    }

    @Override
    public void showMessage(String message) {
        super.showToast(message);
    }

    @Override
    public void alertMessage(String title, String content, String confirmContent, String cancleContext) {
        startMessageDialog(title, content, confirmContent, cancleContext, getClass().getName());
    }

    @Override
    public void detach() {
        EventHub.deactivate(this);
        if (mPresenter != null)
            mPresenter.detach();
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void showErrorView() {
        isOptioning = false;
        if (!isAdded())
            return;
        // The error prompt replaces the list only when nothing is shown yet; existing rows stay
        // visible after a failed page load.
        if (mPagingListViewAdapter.getCount() == 0) {
            if (mLoadingView != null)
                mLoadingView.prepareIOErrPrompt().show();
        }
        if (mPullToRefresh != null)
            mPullToRefresh.onRefreshComplete();
    }

    @Override
    public void completeCreategroupon(String tag, int groupId, String merchandiseId, boolean isShare,String url) {
        // Only results whose tag equals this fragment's hash code as a decimal string are applied;
        // others are ignored.
        if (TextUtils.equals(tag, String.valueOf(hashCode()))) {
            // The adapter row and MerchandiseStatusEngine are both updated, then sharing starts if
            // the request asked for it.
            mPagingListViewAdapter.refreshGroupon(GroupManagerMsg.CREATE_GROUP, groupId, merchandiseId,"",url);
            MerchandiseStatusEngine.getInstante().addCreationTask(merchandiseId, String.valueOf(groupId), "",url);
            if (isShare) {
                mPagingListViewAdapter.startShare(merchandiseId);
            }
        }
    }

    @Override
    public void completeClosegroupon(String tag, String merchandiseId) {
        if (TextUtils.equals(tag, String.valueOf(hashCode()))) {
            // Closing passes 0 as the group id and empty strings for the other fields.
            mPagingListViewAdapter.refreshGroupon(GroupManagerMsg.CLOSE_GROUP, 0L, merchandiseId,"","");
            MerchandiseStatusEngine.getInstante().addCloseTask(merchandiseId);
        }
    }


    @Override
    public void changeNotify(CityEntity city) {
        if (!isAdded())
            return;
        if (city == null)
            return;
        // Reloads only when the city id differs from the one last loaded; when hidden, the reload
        // is deferred to setUserVisibleHint through mCheckUpdate.
        if (!TextUtils.equals(mCitiyID, city.getId())) {
            mNewCitiyID = city.getId();
            if (isVisible) {
                mLoadingView.prepareLoading().show();
                if (mPagingListViewAdapter != null)
                    mPagingListViewAdapter.clear();
                load(true);
            } else
                mCheckUpdate = true;

        }
    }


}
