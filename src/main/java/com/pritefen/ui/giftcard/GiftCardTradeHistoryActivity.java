/*
 * Shows the trade history of one gift card in a pull-to-refresh paging list, with
 * GiftCardPresenter as its data source. The card id arrives as an intent extra. initData wires
 * pulling to load(true), reaching the end of the list to load(false), and the loading view's
 * refresh action to load(true), then shows the loading prompt and starts the first refresh.
 * Results return through completeGiftCardTradeHistory, which replaces or appends adapter rows and
 * updates paging, and failures come through showErrorView. The other contract callbacks have empty
 * bodies, and this screen only calls loadGiftCardTradeDetails.
 */
package com.pritefen.ui.giftcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespGiftCardDetailEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardNumEntity;
import com.pritefen.protocol.entity.resp.RespNewGiftCardIdEntity;
import com.pritefen.ui.giftcard.adapter.GiftCardTradeHistoryAdapter;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * 礼品交易记录
 */
public class GiftCardTradeHistoryActivity extends BaseActivity implements GiftCardContract.View {

    CommonHeadView commonHeadView;
    /**
     * Filled by the view binding class; its refreshable view is the PagingListView kept in
     * mPagingListView.
     */
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    LoadingView mLoadingView;

    private PagingListView mPagingListView;
    private GiftCardContract.Presenter mPresenter;
    private GiftCardTradeHistoryAdapter mGiftCardDetailAdapter;

    /**
     * Card id from the key_usercouponid extra, sent unchanged with every trade detail request; it
     * is null when the extra is absent.
     */
    private String couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_giftcard_history_layout);
        // Fields are bound and couponId is read before super.onCreate, so both are set before
        // anything the base class runs from onCreate.
        ButterKnife.bind(this);
        couponId = getIntent().getStringExtra("key_usercouponid");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        commonHeadView.setTitle(R.string.giftcard_history);
        // The presenter's constructor already calls setPresenter with itself, so this assignment
        // stores the same object.
        mPresenter = new GiftCardPresenter(this);
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());

        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        // Starts with no rows; the first successful refresh fills it through update.
        mGiftCardDetailAdapter = new GiftCardTradeHistoryAdapter(this, null);
        mPagingListView.setAdapter(mGiftCardDetailAdapter);

        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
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

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action reloads only when its label equals the refresh text; any other label
                // leaves the click without effect.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        // The loading prompt stays until the first result hides it or replaces it with the empty
        // or error prompt.
        mLoadingView.prepareLoading().show();

        load(true);
    }

    protected void load(boolean bRefresh) {
        // Skips loading when no presenter is set.
        if(mPresenter != null) {
            mPresenter.loadGiftCardTradeDetails(bRefresh, couponId);
        }
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void setPresenter(GiftCardContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from showing or hiding the dialog is swallowed.
        try {
            getLoadingDialog().show();
        } catch (Exception e) {}
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {}
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String positive, String negative) {

    }

    @Override
    public void detach() {
        if(mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void showErrorView() {
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
        if (mPagingListView != null) {
            // Turns paging off and ends the pull animation after a failure; pulling the list calls
            // load(true) again.
            mPagingListView.setHasMore(false);
            mPullToRefreshPagingListView.onRefreshComplete();
        }
    }

    @Override
    public void completeGiftCardNum(boolean bEmpty, RespGiftCardNumEntity.GiftCardNum data) {

    }

    @Override
    public void completeNewGiftCardId(boolean success, RespNewGiftCardIdEntity data) {

    }

    @Override
    public void completeValidGiftCard(boolean bRefresh, boolean hasMore, boolean bEmpty, RespGiftCardEntity.GiftCard data) {

    }

    @Override
    public void completeInValidGiftCard(boolean bRefresh, boolean hasMore, boolean bEmpty, RespGiftCardEntity.GiftCard data) {

    }

    @Override
    public void completeGiftCardTradeHistory(boolean bRefresh, boolean hasMore, boolean bEmpty, RespGiftCardDetailEntity.GiftCardDetail data) {
        if(data != null) {
            if(data.list != null && data.list.size()>0) {
                // A refresh replaces all rows; a load-more appends the new page after the existing
                // ones.
                if (bRefresh) {
                    mGiftCardDetailAdapter.update(data.list);
                } else {
                    mGiftCardDetailAdapter.addAll(data.list);
                }
                mLoadingView.hide();
            } else {
                // An empty page after earlier rows keeps those rows on screen; the empty prompt
                // appears only when the adapter holds nothing.
                if(mGiftCardDetailAdapter == null || mGiftCardDetailAdapter.getCount() == 0) {
                    mLoadingView.prepareEmptyPrompt().show();
                }
            }
        } else {
            if(mGiftCardDetailAdapter == null || mGiftCardDetailAdapter.getCount() == 0) {
                mLoadingView.prepareEmptyPrompt().show();
            }
        }
        // Runs on every outcome, so paging follows the presenter's hasMore and the pull indicator
        // is stopped each time.
        mPagingListView.setHasMore(hasMore);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void completeExChangeGiftCard(boolean success, RespGiftCardExChangeEntity.GiftCardExchange data, String msg) {

    }

    public static void gotoActivity(Activity activity, String couponId) {
        Intent intent = new Intent(activity, GiftCardTradeHistoryActivity.class);
        // This key must match the one read in onCreate.
        intent.putExtra("key_usercouponid", couponId);
        activity.startActivity(intent);
    }
}
