/*
 * Runs a product search screen with two modes: a history mode that shows search history, hot words
 * and recommendations, and a search mode that pages through keyword results. Each text change is
 * debounced by one second through MyHandle and then starts a search via HomeSearchPresenter.
 * Search pages are appended until one comes back shorter than pageSize. After that, pull-up
 * loading switches to recommendation pages from RecommedPresenter, seeded with the IDs of the
 * search results shown. Both result kinds share one grid adapter: recommendations (item type 4)
 * take half the row width and search results (type 5) take the full row.
 */
package com.pritefen.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.SearchHotWordMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.resp.HomeBean;
import com.pritefen.protocol.entity.resp.HomeProductBean;
import com.pritefen.protocol.entity.resp.HomeTitleBean;
import com.pritefen.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespHomeSearchEntity;
import com.pritefen.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.ui.home.adapter.HomeSearchAdapter;
import com.pritefen.ui.home.contract.HomeSearchContract;
import com.pritefen.ui.home.presenter.HomeSearchPresenter;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.recommend.RecommedContract;
import com.pritefen.ui.recommend.RecommedPresenter;
import com.pritefen.utils.InputManager;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.ClearEditText;
import com.pritefen.view.HeaderViewHomeSearch;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pulltorefresh.PullToRefreshView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity implements HomeSearchContract.View, RecommedContract.View {
    /**
     * What identifies the debounced search message; it is the only message MyHandle receives, and
     * it is cleared both before rescheduling and in onDestroy.
     */
    private final int MSG_SEND = 100;
    private final int STATUS_HISTORY = 1;
    private final int STATUS_SEARCH = 2;
    private final int MAX_RECOMMEND = 2;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.search_edit)
    ClearEditText mSearchEdit;
    @BindView(R.id.search_btn)
    TextView mSearchBtn;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String TAG;
    private HomeSearchActivity act;
    private MyHandle handle;

    /**
     * Next search page to request: 1 after a refresh, then incremented only when a page actually
     * adds rows.
     */
    private int pageIndex;
    private final int pageSize = 10;
    /**
     * Holds STATUS_HISTORY or STATUS_SEARCH; it decides how load-more and item clicks behave.
     */
    private int status;

    private HomeSearchAdapter adapter;
    private String mLastKeyword;
    private String mType;
    private String textContent;
    private HeaderViewHomeSearch headerView;
    private HomeSearchContract.Presenter mPresenter;
    private RecommedContract.Presenter recommedPresenter;

    /**
     * Scratch batch for one recommendation response; it is cleared and refilled each time, never
     * kept across responses.
     */
    private List<HomeBean> recommendList;
    /**
     * Next recommendation page to request, reset to 1 on every refresh.
     */
    private int recommendIndex;
    /**
     * Comma-terminated IDs of the search results shown, for example "12,34,"; it is rebuilt on
     * each refreshed search and sent to the recommendation request.
     */
    private StringBuilder searchMerchandiseIds;
    /**
     * Set once a search page returns fewer than pageSize rows, so that further load-more calls
     * fetch recommendations instead.
     */
    private boolean searchComplete;
    private String searchKey;
    /**
     * Whether the pending search response replaces the list (true) or appends to it;
     * recommendRefresh plays the same role for recommendations.
     */
    private boolean refresh;
    private boolean recommendRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData and initListeners use the bound views and act, so these must be set and bound
        // before anything calls them.
        TAG = HomeSearchActivity.class.getSimpleName();
        act = this;
        setContentView(R.layout.activity_home_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // Delivers the debounced search back to textChangedAfter; it holds the activity only
        // weakly.
        handle = new MyHandle(act);
        recommendList = new ArrayList<>();
        mPresenter = new HomeSearchPresenter(this);
        recommedPresenter = new RecommedPresenter(this);
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_search_goods_enter));
        mType = getIntent().getStringExtra("type");
        String selectId = getIntent().getStringExtra("selectId");
        initRecyclerView();
        initPullToRefreshView();
        mSearchEdit.setHint(YHDXUtils.getResString(R.string.search_hint));
        // With type "couponTag", the screen opens straight into a search for selectId instead of
        // the history view; afterSetText schedules that search.
        if (TextUtils.equals("couponTag", mType)) {
            InputManager.closeInputMethod(mSearchEdit);
            setTextContent(selectId);
            afterSetText(selectId);
        } else {
            showHistoryStatus();
        }
    }

    /**
     * Puts the caret at the end of the new text and hides the keyboard.
     */
    public void setTextContent(String text) {
        mSearchEdit.setText(text);
        mSearchEdit.setSelection(mSearchEdit.getText().length());
        InputManager.closeInputMethod(mSearchEdit.getRootView());
    }

    private void setSearchStatus() {
        status = STATUS_SEARCH;
        llBack.setVisibility(View.VISIBLE);
        mSearchBtn.setVisibility(View.GONE);
    }

    /**
     * Returns to history mode: clears all result rows and requests hot words, which arrive later
     * through hotWordSubscriber and replace the hint.
     */
    private void showHistoryStatus() {
        status = STATUS_HISTORY;
        llBack.setVisibility(View.GONE);
        mSearchBtn.setVisibility(View.VISIBLE);
        headerView.showSearchHistory();
        adapter.setNewData(null);
        HomeUtils.getInstance().getSearchHotWord();
        showKeyboard(mSearchEdit);
        // Loads the first recommendation page; if no search has run yet, the ID list is empty.
        getRecommendReq(true);
    }

    private void initRecyclerView() {
        final int spanCount = 2;
        GridLayoutManager manager = new GridLayoutManager(act, spanCount);
        recyclerView.setLayoutManager(manager);
        adapter = new HomeSearchAdapter(act, null);
        headerView = new HeaderViewHomeSearch(act);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
    }

    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
        // 默认可以load more
        loadMore();
    }


    @Override
    public void initListeners() {
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    refreshReq(false);
                }
            }
        });
        // A null item (such as the header) and every row type except 4 span both columns; type 4
        // recommendations take 2 / 2 = 1 column each.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager manager, int i) {
                int spanCount = manager.getSpanCount();
                HomeBean bean = adapter.getItem(i);
                if (bean == null) {
                    return spanCount;
                } else {
                    return bean.getItemType() == 4 ? spanCount / 2 : spanCount;
                }
            }
        });
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshReq(false);
                    }
                }, 0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more order: more search pages while the search is unfinished; after
                        // that, recommendation pages. A counter still at 1 means nothing was
                        // loaded yet, so loading is turned off instead.
                        if (status == STATUS_SEARCH && !searchComplete) {
                            if (pageIndex > 1) {
                                refresh = false;
                                getReq();
                            } else {
                                finishReq(false);
                                setNoMore();
                            }
                        } else {
                            // This branch also covers history mode, where only recommendations are
                            // listed.
                            if (recommendIndex > 1) {
                                getRecommendReq(false);
                            } else {
                                finishReq(false);
                                setNoMore();
                            }
                        }
                    }
                }, 0);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapterq, View view, int position) {
                HomeBean bean = (HomeBean) adapterq.getItem(position);
                if (bean == null)
                    return;
                if (bean instanceof HomeProductBean) {
                    HomeProductBean merchandise = (HomeProductBean) bean;
                    String merchandiseId = merchandise.merchandiseId;
                    // Type 4 rows are recommendations, tracked with a source that depends on the
                    // current mode; other rows are search results, tracked with the typed keyword.
                    if (merchandise.getItemType() == 4) {
                        DataStatisticsEngine.getInstance().clickSearchRecommendDetails(merchandiseId);
                        if (status == STATUS_HISTORY) {
                            DataStatisticsEngine.getInstance().clickToProductDetail("", merchandiseId, "eSearchIndexRecmd", null, null);
                        } else if (status == STATUS_SEARCH) {
                            DataStatisticsEngine.getInstance().clickToProductDetail("", merchandiseId, "eSearchPersonRecmd", null, null);
                        }
                    } else {
                        DataStatisticsEngine.getInstance().clickSearchDetails(searchKey, merchandiseId);
                        DataStatisticsEngine.getInstance().clickToProductDetail("", merchandiseId, "eSearch", mSearchEdit.getText().toString(), null);
                    }
                    DataStatisticsEngine.getInstance().enterCommonRecommendDetail("eSearch", merchandiseId);
                    ProductDetailThirdActivity.gotoActivity(act, merchandiseId, 1);
                }
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchKey = mSearchEdit.getText().toString();
                // Every edit, including programmatic setText, goes through the one-second
                // debounce; empty text schedules nothing.
                afterSetText(searchKey);
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty field falls back to the hint, which may be a hot word. setText then
                // triggers the TextWatcher, so the search starts from the debounce and not
                // directly. Returning false leaves the default IME handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = mSearchEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(searchKey)) {
                        searchKey = mSearchEdit.getHint().toString().trim();
                    }
                    if (!TextUtils.isEmpty(searchKey)) {
                        mSearchEdit.setText(searchKey);
                        InputManager.closeInputMethod(mSearchEdit.getRootView());
                    } else {
                        ToastUtils.showToast(R.string.search_keyword);
                    }
                }
                return false;
            }
        });
        mSearchBtn.setOnClickListener(this);
        llBack.setOnClickListener(this);
        mSearchEdit.setOnDeleteClickListener(new ClearEditText.OnDeleteClickListener() {
            @Override
            public void deleteClick() {
                // Clearing the field only leaves search mode; in history mode it does nothing
                // more.
                if (status == STATUS_SEARCH) {
                    showHistoryStatus();
                }
            }
        });
    }

    /**
     * Debounce: each call cancels the pending message and restarts a 1000 ms timer, so typing
     * "abc" quickly runs one search for "abc".
     */
    private void afterSetText(String searchKey) {
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }
        handle.removeMessages(MSG_SEND);
        handle.sendEmptyMessageDelayed(MSG_SEND, 1000);
    }

    /**
     * Runs when the debounce fires; it reads the field again, so the search uses the text present
     * at that moment.
     */
    public void textChangedAfter() {
        String searchKey = mSearchEdit.getText().toString();
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }
        // Both presenters are detached before a new search whenever an earlier keyword was
        // searched.
        if (!TextUtils.isEmpty(mLastKeyword)) {
            mPresenter.detach();
            recommedPresenter.detach();
        }
        mLastKeyword = searchKey;
        setSearchStatus();
        refreshReq(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_back: {
                finishAndHide();
                break;
            }
            case R.id.search_btn: {
                String search = mSearchEdit.getText().toString();
                // The button clears non-empty text; clearing starts no search, because
                // afterSetText ignores empty text. With an empty field it closes the screen.
                if (!TextUtils.isEmpty(search)) {
                    mSearchEdit.setText("");
                    mLoadingView.hide();
                } else {
                    finishAndHide();
                }
                break;
            }
        }
    }

    private void finishAndHide() {
        hideKeyboard(mSearchEdit);
        finish();
    }

    /**
     * Starts a fresh search from page 1, records the keyword in statistics, saves it to the
     * header's history and then requests the first page.
     */
    private void refreshReq(boolean showLoading) {
        refresh = true;
        if (showLoading) {
            showLoadingView();
        }
        String searchKey = mSearchEdit.getText().toString();
        if (!TextUtils.isEmpty(searchKey)) {
            DataStatisticsEngine.getInstance().search(searchKey);
        }
        headerView.saveSearchHistory(searchKey);
        getReq();
    }

    /**
     * Shared by refresh and load-more; the refresh flag chooses between resetting counters and
     * continuing from pageIndex.
     */
    private void getReq() {
        if (refresh) {
            pageIndex = 1;
            searchComplete = false;
            recommendIndex = 1;
        }
        String searchKey = mSearchEdit.getText().toString();
        // With no keyword, the pull indicator is stopped, and load-more is also disabled so the
        // pull does not keep retrying.
        if (TextUtils.isEmpty(searchKey)) {
            hideLoadingView();
            if (refresh) {
                pullToRefresh.finishRefreshing();
            } else {
                pullToRefresh.finishLoadmore();
                setNoMore();
            }
            return;
        }
        this.searchKey = searchKey;
        mPresenter.getResearchList(searchKey, pageIndex, pageSize);
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showKeyboard(final EditText editText) {
        if (editText == null)
            return;
        // The 300 ms delay lets the view get focus before the soft keyboard is requested.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    editText.requestFocus();
                    imm.showSoftInput(editText, 0);
                }
            }
        }, 300);
    }

    @Override
    public void setPresenter(HomeSearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setPresenter(RecommedContract.Presenter presenter) {
        recommedPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        mLoadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        mLoadingView.hide();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Context contextView() {
        return act;
    }

    /**
     * Handles a search page response. A refresh first empties the adapter and the ID list, so
     * stale rows and IDs are not mixed with the new results.
     */
    @Override
    public void completeResearchList(ResponseStatus status, RespHomeSearchEntity resp) {
        hideLoadingView();
        if (refresh) {
            adapter.setNewData(null);
            searchMerchandiseIds = new StringBuilder();
        }
        finishReq(refresh);
        if (ResponseStatus.isSucceed(status)) {
            if (resp.code == Constants.COMPLETE) {
                handleResearch(resp);
            } else {
                showMessage(resp.msg);
            }
        } else {
            showMessage(resp.msg);
        }
        // A short or missing page ends the search: for example, 7 rows with pageSize 10 sets
        // searchComplete and loads the first recommendation page below the results.
        if (resp.data == null || resp.data.data == null || resp.data.data.size() < pageSize) {
            searchComplete = true;
            getRefreshRecommend();
        }
    }

    public void getRefreshRecommend() {
        getRecommendReq(true);
    }

    private void finishReq(boolean refresh) {
        if (refresh) {
            pullToRefresh.finishRefreshing();
        } else {
            pullToRefresh.finishLoadmore();
        }
    }


    /**
     * Tags rows as type 5, collects their IDs, then appends them and advances pageIndex.
     */
    private void handleResearch(RespHomeSearchEntity resp) {
        if (TextUtils.equals("couponTag", mType)) {
            InputManager.closeInputMethod(mSearchEdit);
        }
        if (resp == null)
            return;
        RespHomeSearchEntity.DataBean data = resp.data;
        if (data == null)
            return;
        List<HomeProductBean> list = resp.data.data;
        addItemDataType(list, 5);
        // An empty first page shows the no-result header and adds nothing; an empty later page is
        // ignored, so pageIndex stays where it was.
        if (refresh) {
            if (isNullOrEmpty(list)) {
                headerView.showNoSearchContent(searchKey);
                return;
            } else {
                headerView.showDividerView();
                loadMore();
            }
        } else {
            if (isNullOrEmpty(list)) {
                return;
            }
        }
        adapter.addData(list);
        pageIndex++;
    }


    private void loadMore() {
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
    }

    /**
     * Sets each row's item type. Type 5 rows also add their ID to searchMerchandiseIds; type 4
     * rows get location i % 2, so index 3 gets 1.
     */
    private void addItemDataType(List<HomeProductBean> data, int type) {
        if (data == null || data.isEmpty()) {
            return;
        }
        //区分数据类型
        for (int i = 0; i < data.size(); i++) {
            HomeProductBean bean = data.get(i);
            bean.setItemType(type);
            if (type == 5) {
                searchMerchandiseIds.append(bean.merchandiseId).append(",");
            }
            //推荐位置
            if (type == 4) {
                bean.setLocation(i % 2);
            }
        }
    }

    /**
     * Sends the shown search IDs without the trailing comma; "12,34," becomes "12,34", and an
     * empty or null builder sends "".
     */
    private void getRecommendReq(boolean refresh) {
        recommendRefresh = refresh;
        String str = searchMerchandiseIds != null ? searchMerchandiseIds.toString() : "";
        String merchandiseIds = (str != null && str.length() > 0) ? str.substring(0, str.length() - 1) : "";
        if (refresh) {
            recommendIndex = 1;
        }
        recommedPresenter.loadSearchRecommend(RecommedPresenter.SEARCH, merchandiseIds, recommendIndex);
    }

    @Override
    public void completeRecommend(ResCategoryListEntity resp, ResponseStatus status) {
        finishReq(recommendRefresh);
        if (ResponseStatus.isSucceed(status)) {
            if (resp.code == Constants.COMPLETE) {
                handleRecommend(resp);
            } else {
                showMessage(resp.msg);
            }
        } else {
            showMessage(resp.msg);
        }
    }

    /**
     * Appends one recommendation page; an empty page turns load-more off.
     */
    private void handleRecommend(ResCategoryListEntity resp) {
        if (resp == null)
            return;
        ResCategoryListEntity.DataBean data = resp.data;
        if (data == null)
            return;
        List<HomeProductBean> list = resp.data.data;
        if (isNullOrEmpty(list)) {
            setNoMore();
            return;
        }
        if (!recommendList.isEmpty()) {
            recommendList.clear();
        }
        // On the first page, load-more is turned on again, the adapter gets the number of rows
        // before this block, and a title row is put in front of the items.
        if (recommendRefresh) {
            if (!isNullOrEmpty(list)) {
                hasMore();
                adapter.setCount(adapter.getData().size());
                recommendList.add(new HomeTitleBean("为你推荐"));
            }
        }
        addItemDataType(list, 4);
        recommendList.addAll(list);
        adapter.addData(recommendList);
        recommendIndex++;
    }

    private void setNoMore() {
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
    }

    private void hasMore() {
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
    }

    private void showEmpty() {
        LoadingView.Prompt prompt = mLoadingView.prepareEmptyPrompt();
        prompt.setGoneImage();
        prompt.setTextSmallGone();
        prompt.setText(R.string.search_empty);
        prompt.show();
    }

    @Override
    public void showErrorView() {
        mLoadingView.setClick(true);
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void alertMessage(String titile, String msg, String no, String okstr) {

    }

    public static void gotoActivity(Context context) {
        gotoActivity(context, "", "");
    }

    /**
     * Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; the one-argument
     * overload passes empty extras, so the screen opens in history mode.
     */
    public static void gotoActivity(Context context, String type, String selectId) {
        Intent intent = new Intent(context, HomeSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("selectId", selectId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private boolean isNullOrEmpty(List<HomeProductBean> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Static, with a weak reference, so a queued search message does not keep a destroyed activity
     * reachable.
     */
    static class MyHandle extends Handler {
        private final WeakReference<HomeSearchActivity> act;

        MyHandle(HomeSearchActivity act) {
            this.act = new WeakReference<HomeSearchActivity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.e("HomeSearch", "handleMessage");
            if (act != null) {
                act.get().textChangedAfter();
            }
        }
    }

    /**
     * Detaches both presenters, drops any pending debounced search and unsubscribes this activity
     * from EventHub.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        if (recommedPresenter != null) {
            recommedPresenter.detach();
        }
        if (handle != null) {
            handle.removeMessages(MSG_SEND);
            handle = null;
        }
        EventHub.deactivate(this);
    }

    @Override
    public void completeNewRecommends(boolean isRefresh, boolean isSearch, RespRecommendMerchandiseNewEntity entity) {

    }

    @Override
    public void completeRecommeds(boolean isRefresh, boolean isSearch, ReseRecommendMerchandiseEntity entity) {

    }

    @Override
    public void detach() {

    }


    /**
     * Subscribes when the activity is constructed and is removed in onDestroy. Non-empty hot words
     * replace the hint, and the null check covers a publish while the view is not bound.
     */
    private EventHub.Subscriber<SearchHotWordMsg> hotWordSubscriber = new EventHub.Subscriber<SearchHotWordMsg>() {
        @Override
        public void onPublish(SearchHotWordMsg msg) {
            String hotWord = msg.hotWord;
            if (mSearchEdit != null && !TextUtils.isEmpty(hotWord)) {
                mSearchEdit.setHint(hotWord);
            }
        }
    }.subsribe();
}
