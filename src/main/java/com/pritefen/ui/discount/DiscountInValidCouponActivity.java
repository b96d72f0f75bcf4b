/*
 * Shows the user's invalid coupons as a pull-to-refresh list that pages in more rows, fed by a
 * DiscountContract presenter. initData wires the views and creates the presenter. Pulling down
 * calls load(true), scrolling to the end calls load(false), and one load(true) starts the screen.
 * The presenter answers through completeInvalidDiscountInfo, which replaces or extends the
 * adapter's rows and switches the LoadingView between hidden, the empty prompt and the error
 * prompt. It then tells the list whether more pages exist and ends the pull indicator.
 */
package com.pritefen.ui.discount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.ui.discount.adapter.DiscountCouponInfoAdapter;
import com.pritefen.view.ClearEditText;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class DiscountInValidCouponActivity extends BaseActivity implements DiscountContract.View {

    // Views are bound by DiscountInValidCouponActivity_ViewBinding
    CommonHeadView commonHeadView;
    ClearEditText editDiscountCode;
    Button btnBiding;
    LinearLayout llBiding;
    Button btnDiscountNoUse;

    PullToRefreshPagingListView mPullToRefreshPagingListView;
    private PagingListView mPagingListView;
    LoadingView loadingView;
    private DiscountCouponInfoAdapter mDiscountCouponInfoAdapter;
    private DiscountContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_discount_coupon_layout);
        // Views are bound before super.onCreate, so the bound fields are already set when the base
        // class's onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // This screen only lists coupons, so the code-entry row from the shared layout is hidden.
        llBiding.setVisibility(View.GONE);
        commonHeadView.setTitle(R.string.discount_invalid_title);
        // The presenter is built with this view. setPresenter can later replace it, and load and
        // detach both use whichever instance is current.
        mPresenter = new DiscountPresenter(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        // The full-screen loading state stays up until the first completeInvalidDiscountInfo or
        // showErrorView call replaces it.
        loadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());
        mDiscountCouponInfoAdapter = new DiscountCouponInfoAdapter(this, null, 0, false);
        mPagingListView.setAdapter(mDiscountCouponInfoAdapter);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                // A pull always restarts from the first page, so the adapter's rows are replaced
                // rather than extended.
                load(true);
            }
        });
        mPagingListView.setDivider(null);
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button reloads only while it shows the common refresh label, which is
                // the error state. Taps under any other label do nothing.
                if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        load(true);
    }

    /**
     * Refresh and paging send the same presenter query and differ only in isRefresh. If no
     * presenter is set, nothing is requested and the list keeps its state.
     */
    protected void load(final boolean isRefresh) {
        if (mPresenter != null) {
            mPresenter.loadInvalidDiscountInfo(isRefresh, 0, 0);
        }
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void setPresenter(DiscountContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // Any failure while showing the dialog is swallowed, so a presenter callback never throws
        // from here.
        try {
            getLoadingDialog().show();
        } catch (Exception err) {
        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception err) {
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void detach() {
        // Detaching the presenter stops its later callbacks from reaching views that are being
        // torn down.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void showErrorView() {
        if (loadingView != null) {
            loadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after the base class has run its own teardown.
        detach();
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, DiscountInValidCouponActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void completeValidDiscountInfo(boolean isRefresh, boolean hasMore, boolean isCache, RespDiscountInfoEntity.DiscountInfo discountInfo) {

    }

    @Override
    public void completeInvalidDiscountInfo(boolean isRefresh, boolean hasMore, boolean isCache, RespDiscountInfoEntity.DiscountInfo discountInfo) {
        if (discountInfo != null) {
            // Example: a refresh returning 3 items replaces the rows, giving 3. A following page
            // of 2 items is appended, giving 5.
            if (discountInfo.items != null && discountInfo.items.size() > 0) {
                if (isRefresh) {
                    mDiscountCouponInfoAdapter.update(discountInfo.items);
                } else {
                    mDiscountCouponInfoAdapter.addAll(discountInfo.items);
                }
                loadingView.hide();
            } else {
                loadingView.hide();
                // An empty page shows the empty prompt only when no rows were loaded before, so an
                // empty last page leaves the existing list visible.
                if (mDiscountCouponInfoAdapter == null || mDiscountCouponInfoAdapter.getCount() == 0) {
                    loadingView.prepareEmptyPrompt(R.drawable.myreward_pic_none, R.string.discount_none).show();
                }
            }
        } else {
            loadingView.hide();
            // The presenter reports an empty page as null: an empty refresh clears the rows and
            // shows the empty prompt, while an empty later page keeps the rows already loaded.
            if (isRefresh) {
                mDiscountCouponInfoAdapter.update(null);
            }
            if (mDiscountCouponInfoAdapter == null || mDiscountCouponInfoAdapter.getCount() == 0) {
                loadingView.prepareEmptyPrompt(R.drawable.myreward_pic_none, R.string.discount_none).show();
            }
        }
        // Runs on every branch, so paging stops once the presenter reports no more pages. The pull
        // indicator is also ended after a paging load.
        mPagingListView.setHasMore(hasMore);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void alertMessage(String title, String message, String okName, String cancelName) {

    }

    @Override
    public void completeBidingDiscountCode(boolean success, RespGiftCardExChangeEntity.GiftCardExchange giftCardExChangeEntity, String message) {

    }
}
