/*
 * Shows the user's gold balance in a list header above a pull-to-refresh, paged list of gold trade
 * history. initData wires up the list, creates the presenter and starts the first load.
 * Pull-to-refresh and the retry button reload from page one, and reaching the list's end asks for
 * the next page. Each load requests both the history page and the total amount. The presenter
 * reports back through completeGoldDetailInfo, completeGoldTotalAmount, showMessage and
 * showErrorView.
 */
package com.pritefen.ui.gold;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespGoldDetailEntity;
import com.pritefen.ui.gold.adapter.GoldTradeHistoryAdapter;
import com.pritefen.ui.order.DialogOrderGoldRuleActivity;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class GoldInfoActivity extends BaseActivity implements GoldContract.View {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.lv_gold_income_out)
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    private GoldTradeHistoryAdapter mGoldTradeHistoryAdapter;
    private PagingListView mPagingListView;
    private GoldContract.Presenter mPresenter;


    private View headview;
    ImageView ivGoldProblem;

    TextView tvGoldGuide;
    TextView tvGoldAmount;
    RelativeLayout rlGoldCard;

    TextView tvGoldBalanceTitle;

    /**
     * The content view is set and the ButterKnife fields are bound before super.onCreate, so those
     * fields are already set if base-class setup run from super.onCreate reads them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goldcard_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the balance header without a parent and keeps references to its views; initData
     * must call this before adding the header to the list and before setListener uses tvGoldGuide
     * and ivGoldProblem.
     */
    protected void initHeaderView() {
        headview = LayoutInflater.from(this).inflate(R.layout.view_gold_head,null);
        tvGoldAmount = headview.findViewById(R.id.tv_gold_amount);
        ivGoldProblem = headview.findViewById(R.id.iv_gold_problem);
        tvGoldGuide = headview.findViewById(R.id.tv_gold_guide);
        rlGoldCard = headview.findViewById(R.id.rl_gold_card);
        tvGoldBalanceTitle = headview.findViewById(R.id.tv_gold_balance_title);
    }

    @Override
    protected void initView() {
        super.initView();

    }

    /**
     * Builds the list, header and listeners, then fires the first load; the presenter must exist
     * before load runs, because load does nothing while mPresenter is null.
     */
    @Override
    protected void initData() {
        super.initData();
        initHeaderView();
        commonHeadView.setTitle(R.string.gold_title);
        // GoldPresent's constructor calls setPresenter(this), so mPresenter ends up holding the
        // same instance twice over.
        mPresenter = new GoldPresent(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        // The full-screen loading view stays up until completeGoldDetailInfo or showErrorView
        // replaces or hides it.
        mLoadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, this.getResources());
        // The adapter starts with no data; the first successful refresh fills it through update.
        mGoldTradeHistoryAdapter = new GoldTradeHistoryAdapter(this,null);

        mPagingListView.addHeaderView(headview);
        mPagingListView.setAdapter(mGoldTradeHistoryAdapter);
        mPagingListView.setDividerHeight(0);
        mPagingListView.setDivider(null);

        // Pulling down restarts from page one, which replaces the adapter's contents rather than
        // appending.
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });
        // Fires when the paging list reaches its end while hasMore is true; it asks the presenter
        // for the next page.
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reloads only when it shows the refresh label, so a click in
                // any other loading-view state is ignored.
                if(TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text ))){
                    load(true);
                }
            }
        });

        load(true);

        setListener();


    }

    /**
     * Requests both the history page and the balance; the refresh flag decides only the history
     * page number, because loadGoldTotalAmount does not read it.
     */
    protected void load(boolean refresh){
        if(mPresenter != null){
            mPresenter.loadGoldDetailInfo(refresh);
            mPresenter.loadGoldTotalAmount(refresh);
        }
    }

    /**
     * The guide text and the question icon both open the same gold rule dialog.
     */
    private void setListener() {
        tvGoldGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoGoldRule();
            }
        });
        ivGoldProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoGoldRule();
            }
        });
    }

    public void gotoGoldRule() {
        DialogOrderGoldRuleActivity.gotoActivity(this);
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void setPresenter(GoldContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Any exception from the loading dialog is swallowed, so showing or hiding it can never end
     * the screen.
     */
    @Override
    public void showLoadingView() {
        try {
            getLoadingDialog().show();
        } catch (Exception e) {

        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {

        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Detaching after super.onDestroy lets the presenter drop its pending requests tagged with
     * this view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        detach();
    }

    @Override
    public void detach() {
        if(mPresenter!=null){
            mPresenter.detach();
        }
    }

    @Override
    public void alertMessage(String title, String msg, String btnLeftMsg, String btnRightMsg) {

    }

    /**
     * Shows the I/O error prompt and turns paging off, so no further load-more fires until a later
     * successful response sets hasMore again.
     */
    @Override
    public void showErrorView() {
        if(mLoadingView!=null){
            mLoadingView.prepareIOErrPrompt().show();
            mPagingListView.setHasMore(false);
            // Ends the pull-to-refresh animation even when the load failed.
            mPullToRefreshPagingListView.onRefreshComplete();
        }
    }

    /**
     * Non-empty data replaces the list on refresh or is appended otherwise. An empty page only
     * hides the loading view when the list is empty. A null detail shows the error prompt, but
     * only while the list is still empty, so a failed load-more keeps the rows already shown.
     */
    @Override
    public void completeGoldDetailInfo(boolean refresh, boolean more, boolean justView, RespGoldDetailEntity.GoldDetail detail) {
        if(detail!=null){
            if(detail.data!=null && detail.data.size()>0){
                if(refresh){
                    mGoldTradeHistoryAdapter.update(detail.data);
                }else{
                    mGoldTradeHistoryAdapter.addAll(detail.data);
                }
                mLoadingView.hide();
            }else{
                if(mGoldTradeHistoryAdapter ==null || mGoldTradeHistoryAdapter.getCount()==0) {
                    mLoadingView.hide();
                }
            }
        }else{
            if(mGoldTradeHistoryAdapter ==null || mGoldTradeHistoryAdapter.getCount()==0) {
                mLoadingView.hide();
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
        // Runs on every path, so paging and the refresh spinner always reflect this response.
        mPagingListView.setHasMore(more);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    /**
     * When justView is true the header shows 0 and amount is ignored; the presenter passes true
     * with amount 0 when the response had no data.
     */
    @Override
    public void completeGoldTotalAmount(boolean justView, int amount) {
        if(justView){
            tvGoldAmount.setText("0");
        }else{
            tvGoldAmount.setText(amount+"");
        }
    }

    /**
     * Starts the screen from any activity; no extras are needed.
     */
    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity,GoldInfoActivity.class));
    }


}
