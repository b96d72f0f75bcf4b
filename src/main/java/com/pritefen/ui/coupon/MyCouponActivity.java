/*
 * Shows the user's coupon codes in a pull-to-refresh paging list and acts as the CouponContract
 * view. initData reads the filter from the key_coupon extra, creates a CouponPresenter that
 * registers itself back on this activity, and starts a first refresh. Pull-to-refresh, reaching
 * the list end and the loading view's refresh button all call load. The presenter answers through
 * completeCouponcode, which fills or extends the adapter, updates paging, and may add a footer
 * link or an empty prompt. onDestroy detaches the presenter.
 */
package com.pritefen.ui.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespCouponcodeEntity;
import com.pritefen.protocol.entity.resp.RespCouponcodedetailEntity;
import com.pritefen.ui.coupon.adapter.MyCouponAdapter;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class MyCouponActivity extends BaseActivity implements CouponContract.View {

    /**
     * Filled by MyCouponActivity_ViewBinding from the layout; they stay package-visible so that
     * class can assign them.
     */
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    LoadingView mLoadingView;
    CommonHeadView commonHeadView;
    LinearLayout llCouponRoot;

    private PagingListView mPagingListView;
    private CouponContract.Presenter mPresenter;
    private LoadingView.Prompt mPrompt;
    private MyCouponAdapter mMyCouponAdapter;
    /**
     * Set once the footer has been added, so later pages never add a second one.
     */
    private boolean mAddViewFootView;
    protected View mViewFootView;
    private String mExpire;

    /**
     * The Context version adds FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
     * started from a context that is not an activity; both versions pass the filter type as a
     * string extra.
     */
    public static void gotoActivity(Context mContext, int type) {
        Intent intent = new Intent(mContext, MyCouponActivity.class);
        intent.putExtra("key_coupon", String.valueOf(type));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public static void gotoActivity(Activity mContext, int type) {
        Intent intent = new Intent(mContext, MyCouponActivity.class);
        intent.putExtra("key_coupon", String.valueOf(type));
        mContext.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detach();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields are
        // already filled during the base class's creation work.
        setContentView(R.layout.activity_mycoupon_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();

        mExpire = getIntent().getStringExtra("key_coupon");

        mHeadView.setTitle(R.string.mycoupon_title);

        // The presenter's constructor already calls setPresenter with itself, so this assignment
        // stores the same object again.
        mPresenter = new CouponPresenter(this);

        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, getResources());

        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        mPagingListView.setDivider(null);

        mMyCouponAdapter = new MyCouponAdapter(this, null, mExpire);
        mPagingListView.setAdapter(mMyCouponAdapter);

        mPagingListView.setOverlayHeight(0, (int) getResources().getDimension(R.dimen.head_bar_height));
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
                // The action button only reloads while it shows the refresh text; other prompt
                // actions do nothing here.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        // The loading view is shown before the first request and hidden again in
        // completeCouponcode.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    /**
     * Builds the footer shown under the last page: centred text coloured from character index 9 to
     * its end, which opens this screen again with filter 1 when tapped. The view is also kept in
     * mViewFootView.
     */
    private View addFooterView() {
        RelativeLayout relativeLayout = new RelativeLayout(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        relativeLayout.setPadding(0, YHDXUtils.dip2px(30), 0, YHDXUtils.dip2px(30));
        relativeLayout.setHorizontalGravity(LinearLayout.HORIZONTAL);

        TextView textView = new TextView(this);
        textView.setText(YHDXUtils.getResString(R.string.mycoupon_more));

        SpannableString styledText = new SpannableString(textView.getText().toString());
        styledText.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_850d4a)), 9, textView.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(styledText);

        textView.setPadding(0, 0, YHDXUtils.dip2px(6), 0);
        relativeLayout.addView(textView, layoutParams);

        relativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyCouponActivity.gotoActivity(MyCouponActivity.this, 1);
            }
        });
        mViewFootView = relativeLayout;
        return relativeLayout;
    }

    /**
     * Does nothing until initData has created the presenter.
     */
    protected void load(boolean isRefresh) {

        if (mPresenter != null) {
            mPresenter.loadCouponcode(isRefresh, mExpire);
        }
    }

    @Override
    public void completeCouponcode(boolean isRefresh, boolean hasMore, boolean isShowFootView, RespCouponcodeEntity.Couponcode couponcode) {

        // A null couponcode means the presenter found no items for the requested page, or data was
        // missing.
        if (couponcode != null) {
            mLoadingView.hide();

            // A refresh replaces the adapter contents and ends the pull gesture; a load-more
            // appends to the items already shown.
            if (isRefresh) {
                mPullToRefreshPagingListView.onRefreshComplete();
                if (couponcode != null && couponcode.data != null) {
                    mMyCouponAdapter.update(couponcode.data);
                } else {
                    mPrompt.show();
                }
            } else {
                mMyCouponAdapter.addAll(couponcode.data);
            }

            mPagingListView.setHasMore(hasMore);

            // The footer is added once, when the server asks for it, the filter is "0" and no
            // pages remain.
            if (isShowFootView && checkShowFootView() && hasMore != true && mAddViewFootView != true) {
                mAddViewFootView = true;
                mPagingListView.addFooterView(addFooterView());
            }

        } else {
            mLoadingView.hide();
            if (isRefresh) {
                mPullToRefreshPagingListView.onRefreshComplete();
                // An empty refresh clears the adapter, so items from an earlier first page are not
                // kept.
                mMyCouponAdapter.update(null);
            }

            // The empty prompt appears only when nothing is listed yet or an empty refresh cleared
            // the list; an empty load-more page keeps the items already shown.
            if (mMyCouponAdapter == null || mMyCouponAdapter.getCount() == 0) {
                mPagingListView.setHasMore(false);
                llCouponRoot.setBackgroundResource(R.color.white);
                mPrompt = mLoadingView.prepareEmptyPrompt();
                mPrompt.setImage(R.drawable.my_coupon_none);
                mPrompt.setText(R.string.mycoupon_empty);
                mPrompt.show();
            }
        }
    }

    /**
     * True only when the filter extra is exactly "0"; a missing extra gives null and so false.
     */
    protected boolean checkShowFootView() {
        if (TextUtils.equals(String.valueOf(0), mExpire)) {
            return true;
        }
        return false;
    }

    @Override
    public void completeCouponcodedetail(boolean isRefresh, boolean hasMore, RespCouponcodedetailEntity.Couponcode couponcode) {

    }

    @Override
    public void setPresenter(CouponContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        try {
            // Failures to show or hide the loading dialog are caught and ignored.
            getLoadingDialog().show();}
        catch (Exception e){

        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();}
        catch (Exception e){

        }
    }

    @Override
    public void alertMessage(String title, String message, String positiveBtn, String negativeBtn) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void detach() {
        // 释放presenter
        if (mPresenter != null) {
            // The presenter's detach passes this view to RequestHandler.cancalTag, the same object
            // given as the last argument of each request.
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void showErrorView() {
        // Switches to the I/O error prompt, stops paging and ends any pull gesture so the list no
        // longer waits for a page.
        if (mLoadingView != null) {
            llCouponRoot.setBackgroundResource(R.color.white);
            mLoadingView.prepareIOErrPrompt().show();
            mPagingListView.setHasMore(false);
            mPullToRefreshPagingListView.onRefreshComplete();
        }
    }
}
