/*
 * Hosts an order's detail in one ListView: a header view above the rows, an OrderDetailView below
 * them, and an OrderDetailsAdapter for the rows between. It also runs a once-a-second countdown
 * that feeds the remaining seconds back into setCountDownStyle. That method writes the formatted
 * time into the header until the time reads 00:00. The timer field is the shared state: it is
 * created on the first non-zero call and cancelled at 00:00 or when the view leaves the window.
 */
package com.pritefen.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.ui.order.adapter.OrderDetailsAdapter;
import com.pritefen.utils.DateUtils;
import com.pritefen.utils.YHDXUtils;

public class OrderDetailsListView extends LinearLayout implements
        OrderDetailView.OrderStatusCallback {

    ListView mPagingListView;
    private Context mContext;
    protected CountDownTimer mOrderCountDownTimer;

    private OrderDetailsHeaderView mOrderDetailsHeaderView;
    private IdentityCardVerificationView mIdentityCardVerificationView;
    private OrderDetailView mOrderDetailView;
    private OrderDetailsAdapter mOrderDetailsAdapter;

    public OrderDetailsListView(Context context) {
        // Passes a null AttributeSet to the two-argument constructor, which already stores the
        // context and builds the views.
        this(context, null);
        this.mContext = context;

    }

    public OrderDetailsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public OrderDetailsListView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_orderdetailslist_layout, this);
        // Binding must follow inflation, because init needs mPagingListView from the list id.
        ButterKnife.bind(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mPagingListView.setDivider(null);
        // The header and footer are built with this view's context, which must be an Activity for
        // the header's back button to work.
        mOrderDetailsHeaderView = new OrderDetailsHeaderView(mContext);
        // Kept so the panel inside the header can be reached from this view.
        mIdentityCardVerificationView = mOrderDetailsHeaderView.getIdentityCardVerificationView();
        mOrderDetailView = new OrderDetailView(mContext);
        mOrderDetailsAdapter = new OrderDetailsAdapter(mContext, null, "", 0);
        mPagingListView.setAdapter(mOrderDetailsAdapter);
        mPagingListView.setDividerHeight(YHDXUtils.dip2px(10));
        mPagingListView.addHeaderView(mOrderDetailsHeaderView);
        mPagingListView.addFooterView(mOrderDetailView);
    }

    /**
     * getOutTimeStr is a count of seconds as text. For example, "90" starts a 90,000 ms timer
     * ticking every 1000 ms, and a tick with 89,999 ms left calls back with "89" because l / 1000
     * truncates. While a timer exists, later calls only update the text and don't restart it with
     * the new value.
     */
    public void setCountDownStyle(String getOutTimeStr) {
        String time = DateUtils.countdownTime(getOutTimeStr);
        // At 00:00 the timer is cancelled and cleared, so a later non-zero value can start a fresh
        // one; the header keeps its last shown text.
        if (TextUtils.equals("00:00", time)) {
            if (mOrderCountDownTimer != null) {
                mOrderCountDownTimer.cancel();
                mOrderCountDownTimer = null;
            }
        } else {
            mOrderDetailsHeaderView.setTime(time);
            if (mOrderCountDownTimer == null) {
                // Past the 00:00 check the string must parse as a long, or Long.valueOf throws
                // NumberFormatException.
                mOrderCountDownTimer = new CountDownTimer(Long.valueOf(getOutTimeStr) * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        setCountDownStyle(String.valueOf(l / 1000));
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                mOrderCountDownTimer.start();
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks from updating a header that is no longer on screen; reattaching doesn't
        // restart the countdown.
        if (mOrderCountDownTimer != null) {
            mOrderCountDownTimer.cancel();
            mOrderCountDownTimer = null;
        }
    }

    @Override
    public void orderStatusCallback(int status) {

    }
}
