/*
 * Shows the search box and result list for product search, and acts as the view driven by
 * SearchPresenter. The "type" argument picks the mode: "puiblicProduct" renders results in a
 * ProductSelectAdapter, and every other type uses a SelectAdapter. The same argument sets the two
 * type values sent with each query. Typing, the keyboard search key, pull-to-refresh and the error
 * retry all call the presenter's search with the current text. Results, empty states and errors
 * come back through complete and showErrorView. Group-buy create and close results arrive through
 * the two groupon callbacks, which update the SelectAdapter and record the change in
 * MerchandiseStatusEngine.
 */
package com.pritefen.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.GroupManagerMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.MerchandiseStatusEngine;
import com.pritefen.engine.ProductTagEngine;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.ui.seek.adapter.ProductSelectAdapter;
import com.pritefen.ui.select.adapter.SelectAdapter;
import com.pritefen.utils.InputManager;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.ClearEditText;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

/**
 * 功能：搜索商品
 */
public class SearchProductFragment extends BaseFragment implements SearchContract.View{


    @BindView(R.id.search_edit)
    ClearEditText mSearchEdit;
    @BindView(R.id.search_btn)
    TextView mSearchBtn;
    @BindView(R.id.pull_refresh_browse)
    PullToRefreshPagingListView mPullToRefresh;
    @BindView(R.id.layout_seek)
    RelativeLayout mSearchLayout;
    @BindView(R.id.view_loading)
    LoadingView mLoadingView;

    private PagingListView mPagingListView;
    /**
     * Exactly one of the two adapters is created in initData; code elsewhere picks the live one by
     * checking which is null or by comparing mType.
     */
    private SelectAdapter mPagingListViewAdapter;
    private ProductSelectAdapter mProductSelectAdapter;

    private String mSelectid;//手动输入的ID，默认选择
    private String mType;//选择当前类型，是否显示拼团
    /**
     * Keyword of the last text-change search and also the tag of that request, so the next
     * keystroke can cancel it.
     */
    private String mLastKeyword;
    /**
     * Creation time of the view in milliseconds, handed to MerchandiseStatusEngine as its refresh
     * key.
     */
    private String mRefreshTime;

    private Unbinder bind;

    /**
     * Set when the I/O error prompt is shown and cleared when results arrive.
     */
    private boolean mIOExtion;

    /**
     * Second argument of each search: 1 only in "puiblicProduct" mode, otherwise 0.
     */
    private int mRequestType;
    private int mSearchType;// 0 正常 1团长
    private SearchContract.Presenter mPresenter;


    /**
     * Both arguments are read back in onCreate. "type" selects the mode, and "selectid" is the
     * preselected id or, in "couponTag" mode, the initial search text.
     */
    public static SearchProductFragment newInstance(String type,String selectid) {

        SearchProductFragment fragment = new SearchProductFragment();

        Bundle bundle = new Bundle();

        bundle.putString("type", type);
        bundle.putString("selectid", selectid);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Without "selectid", the fragment's mSelectid is null.
     */
    public static SearchProductFragment newInstance(String type) {

        SearchProductFragment fragment = new SearchProductFragment();

        Bundle bundle = new Bundle();

        bundle.putString("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_product, container, false);
        // Views are bound before initData, which uses them immediately.
        bind = ButterKnife.bind(this, view);
        initData(inflater);
        mRefreshTime = String.valueOf(System.currentTimeMillis());
        MerchandiseStatusEngine.getInstante().setRefreshDateKey(mRefreshTime);
        return view;
    }


    /***
     * 此方法相当于android中的构造方法，
     * 这时候Fragment不为空，所以通过getArguments()取值一般写在这里面
     * ***/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requires arguments, which both newInstance methods supply.
        super.onCreate(savedInstanceState);
        // 获取从Activity传递过来的值
        mType = getArguments().getString("type");
        mSelectid = getArguments().getString("selectid");

    }


    /**
     * Order matters: listeners and adapters are set up before the "couponTag" prefill at the end,
     * because setting that text fires the text watcher and starts a search. The presenter is
     * already attached by SearchPresenter's constructor before this view exists.
     */
    public void initData(LayoutInflater inflater) {
        mSearchEdit.setHint(YHDXUtils.getResString(R.string.search_hint));
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when the prompt's action reads as the refresh button, and only with
                // a non-empty keyword.
                if (!TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) return;
                if(!TextUtils.isEmpty(mSearchEdit.getText().toString())){
                    mPresenter.search(mSearchType,mRequestType,mSearchEdit.getText().toString());
                }
            }
        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, this.getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {

                if (!TextUtils.isEmpty(mSearchEdit.getText().toString())) {
                    mPresenter.search(mSearchType,mRequestType,mSearchEdit.getText().toString());
                } else {
                    // With no keyword no request is made, so the spinner must be stopped here or
                    // it would keep spinning.
                    ToastUtils.showToast(R.string.search_keyword);
                    mPullToRefresh.onRefreshComplete();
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
                String keyword = mSearchEdit.getText().toString();
                // Clearing the text empties whichever adapter exists and sends no request.
                if (TextUtils.isEmpty(keyword)) {
                    if (mProductSelectAdapter == null) {
                        mPagingListViewAdapter.clear();
                        mPagingListViewAdapter.postChange();
                    } else {
                        mProductSelectAdapter.clear();
                        mProductSelectAdapter.postChange();
                    }
                    return;
                }

                if (!TextUtils.isEmpty(mLastKeyword)) {
                    // Each keystroke cancels the previous keystroke's request by its keyword tag;
                    // for example, typing "a" and then "ab" cancels the "a" request before
                    // searching "ab".
                    RequestHandler.cancalTag(mLastKeyword);
                }

                mLastKeyword = keyword;
                mPresenter.search(mSearchType,mRequestType,keyword);
            }
        });

        // "leader" gives search type 1 and request type 0, "puiblicProduct" gives 0 and 1, and any
        // other type, including null, gives 0 and 0.
        if (TextUtils.equals("leader", mType)) {
            mSearchType = 1;
            mRequestType = 0;
        } else  if (TextUtils.equals("puiblicProduct",mType)){
            mSearchType = 0;
            mRequestType = 1;
        } else {
            mSearchType = 0;
            mRequestType = 0;
        }

        if (TextUtils.equals("puiblicProduct", mType)) {
            mSearchEdit.setBackgroundResource(R.drawable.common_search_seek_bg);
            mSearchLayout.setBackgroundResource(R.color.white);
            // Only this mode passes mSelectid to an adapter.
            mProductSelectAdapter = new ProductSelectAdapter(getActivity(), null, mSelectid);
            mPagingListView.setAdapter(mProductSelectAdapter);
        } else {
            mPagingListViewAdapter = new SelectAdapter(getActivity(), null);
            mPagingListViewAdapter.setFromTag(mType);
            mPagingListViewAdapter.setFragment(this);
            mPagingListView.setAdapter(mPagingListViewAdapter);
        }

        // Paging starts off, and nothing in this class turns it back on.
        mPagingListView.setHasMore(false);
        mPagingListView.setSelector(R.color.transparent);
        mPagingListView.setDivider(null);
        setOnScroControlImageLoader(mPagingListView);

        //搜索键功能
        mSearchEdit.setOnEditorActionListener(new SearchEditorImpl());
        // The button doubles as clear and close. With text, it clears the field (which also fires
        // the text watcher), empties the adapter and hides the loading view. With no text, it
        // finishes the activity.
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mSearchEdit.getText().toString())){
                    mSearchEdit.setText("");
                    if (mPagingListViewAdapter != null) {
                        mPagingListViewAdapter.clear();
                        mPagingListViewAdapter.postChange();
                    }else{
                        mProductSelectAdapter.clear();
                        mProductSelectAdapter.postChange();
                    }
                    mLoadingView.hide();
                }else {
                    if (getActivity() != null){
                        getActivity().finish();
                    }
                }
            }
        });

        // Coupon mode pre-fills the search with mSelectid, and the text watcher then starts the
        // search, so this must stay after the listeners and adapters are set.
        if (TextUtils.equals("couponTag", mType)) {
            InputManager.closeInputMethod(mSearchEdit);
            mSearchEdit.setText(mSelectid);
        }

    }

    private void hideKeyboard(View view) {
        InputMethodManager m = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (m != null) {
            m.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDestroyView() {
        // Only the SelectAdapter holds a subscription to release here; unbinding then clears the
        // bound views.
        super.onDestroyView();
        if (mPagingListViewAdapter != null)
            mPagingListViewAdapter.unsubscribe();
        bind.unbind();
    }

    /**
     * Handles only the keyboard's search action. An empty field shows a hint toast; otherwise the
     * keyboard is closed, the list is cleared and a fresh search starts. It always returns false,
     * so the event is not reported as consumed.
     */
    private class SearchEditorImpl implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if (actionId != EditorInfo.IME_ACTION_SEARCH)
                return false;

            if (TextUtils.isEmpty(mSearchEdit.getText().toString())) {
                ToastUtils.showToast(R.string.search_keyword);
                return false;
            }

            InputManager.closeInputMethod(mSearchEdit.getRootView());
            if (mProductSelectAdapter == null) {
                mPagingListViewAdapter.clear();
                mPagingListViewAdapter.postChange();
            } else {
                mProductSelectAdapter.clear();
                mProductSelectAdapter.postChange();
            }
            mPresenter.search(mSearchType,mRequestType,mSearchEdit.getText().toString());
            return false;
        }
    }


    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // Uses the base fragment's loading dialog, which is separate from the in-layout
        // mLoadingView.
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

    @Override
    public void alertMessage(String title, String message, String positiveName, String negativeName) {
        startMessageDialog(title, message, positiveName, "", SearchProductFragment.class.getName());//只保留一个按钮，而且不能是取消
    }

    @Override
    public void detach() {
        EventHub.deactivate(this);
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void showErrorView() {
        // Guards against responses that arrive after the fragment has left its activity.
        if (!isAdded()) return;
        mPullToRefresh.onRefreshComplete();
        // The I/O error prompt is shown only while the active adapter is empty, so a failed later
        // page keeps the rows already shown.
        if (TextUtils.equals(mType, "puiblicProduct")){
            if (mProductSelectAdapter == null || mProductSelectAdapter.getCount() == 0) {
                if (mLoadingView != null) {
                    mIOExtion = true;
                    mLoadingView.setClick(true);
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
        }else {
            if (mPagingListViewAdapter == null || mPagingListViewAdapter.getCount() == 0) {
                if (mLoadingView != null) {
                    mIOExtion = true;
                    mLoadingView.setClick(true);
                    mLoadingView.prepareIOErrPrompt().show();
                }
            }
        }

    }

    /**
     * 完成团购创建操作
     *
     * @param grouponid
     * @param merchandiseid
     */
    @Override
    public void completeCreategroupon(boolean isShare, String merchandiseid, String grouponid,String copyUrl) {
        try {
            // grouponid arrives as the string form of a number and is parsed with Integer.valueOf;
            // a parse failure or any other exception is logged, and the engine is not updated.
            if (!isAdded())
                return;
            // Both paths refresh the row; sharing also starts the share for that product.
            if (isShare){
                mPagingListViewAdapter.refreshGroupon(GroupManagerMsg.CREATE_GROUP, Integer.valueOf(grouponid), merchandiseid, "",copyUrl);
                mPagingListViewAdapter.startShare(merchandiseid);
            }else{
                mPagingListViewAdapter.refreshGroupon(GroupManagerMsg.CREATE_GROUP, Integer.valueOf(grouponid), merchandiseid, "",copyUrl);
            }
            /**
             * 加入引擎
             */
            MerchandiseStatusEngine.getInstante().addCreationTask(merchandiseid, grouponid, "",copyUrl);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * 完成关闭拼团
     *
     * @param merchandiseid
     */
    @Override
    public void completeClosegroupon(String tag, String merchandiseid) {
        // Only closes started from this fragment are handled: the tag is the hashCode string that
        // SearchPresenter also checks on the incoming GoupMsg.
        if (TextUtils.equals(tag, String.valueOf(hashCode()))) {
            // "leader" mode drops the closed product from the list; other modes keep the row and
            // refresh it as closed with group id 0.
            if (TextUtils.equals("leader", mType)) {
                Product target = null;
                for (ProductLine productLine : mPagingListViewAdapter.getData()) {
                    // The list can hold lines that are not Product; these are skipped, and the
                    // first match ends the scan.
                    if (!(productLine instanceof Product)) continue;
                    Product product = (Product) productLine;
                    if (TextUtils.equals(product.merchandiseId, merchandiseid)) {
                        target = product;
                        break;
                    }
                }
                if (target != null) {
                    mPagingListViewAdapter.getData().remove(target);
                    mPagingListViewAdapter.postInvalidate();
                }
            } else {
                mPagingListViewAdapter.refreshGroupon(GroupManagerMsg.CLOSE_GROUP, 0L, merchandiseid, "", "");
            }

            /**
             * 加入引擎
             */
            MerchandiseStatusEngine.getInstante().addCloseTask(merchandiseid);
        }
    }

    /**
     * 拉取商品信息
     *
     * @param refresh 是否刷新
     * @param data
     */
    @Override
    public void complete(boolean refresh, List<Product> data) {
        // Results that arrive after the fragment has left its activity are dropped.
        if (!isAdded()) return;
        mIOExtion = false;
        mLoadingView.hide();
        if (TextUtils.equals("couponTag", mType)) {
            InputManager.closeInputMethod(mSearchEdit);
        }

        // With no data, the empty prompt appears only on a refresh (page 1); an empty later page
        // just ends the pull-to-refresh.
        if (data == null || data.size() <= 0) {
            if (TextUtils.equals("puiblicProduct", mType)) {
                if (refresh) {
                    LoadingView.Prompt prompt = mLoadingView.prepareEmptyPrompt();
                    prompt.setGoneImage();
                    prompt.setTextSmallGone();
                    prompt.setText(R.string.search_empty);
                    prompt.show();
                }
            } else {
                if (refresh) {
                    LoadingView.Prompt prompt = mLoadingView.prepareEmptyPrompt();
                    prompt.setGoneImage();
                    prompt.setTextSmallGone();
                    prompt.setText(R.string.search_empty);
                    prompt.show();
                }
            }
            mPullToRefresh.onRefreshComplete();
            return;
        }

        // Tags are built on the products before they are turned into list lines.
        ProductTagEngine.getInstante().builderTags(data);
        List<ProductLine> lines = ProductLine.builder(data);
        if (!TextUtils.equals("puiblicProduct", mType)) {
            // When refresh is true (page 1), the rows are replaced; when false, the next page is
            // appended.
            if (refresh) {
                mPagingListViewAdapter.update(lines);
            } else {
                mPagingListViewAdapter.addAll(lines);
            }
        } else {
            if (refresh) {
                mProductSelectAdapter.update(lines);
            } else {
                mProductSelectAdapter.addAll(lines);
            }
        }
        mPullToRefresh.onRefreshComplete();
    }

}
