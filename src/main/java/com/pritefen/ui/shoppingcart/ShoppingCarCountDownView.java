/*
 * Shows a promotion countdown line in tv_time, prefixed with a new-customer or general sale label
 * depending on isNew. setData and setDataTag each cancel any running timer and start a one-second
 * CountDownTimer. Every tick goes through dealData, which stores the remaining milliseconds in
 * diffTime and redraws the text. setDatas instead steps the countdown by hand, one second per
 * call, using the same diffTime, and getCurrent reads it back. Callers should call destroy to stop
 * the timer when the view goes away.
 */
package com.pritefen.ui.shoppingcart;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.DateUtils;

import java.lang.ref.WeakReference;

/**
 * 优惠活动倒计时
 */
public class ShoppingCarCountDownView extends LinearLayout {

    public TextView tv_time;
    private ImageView icon;

    private CountDownTimer countDownTimer;
    private String TAG = ShoppingCarCountDownView.class.getSimpleName();
    /**
     * Chooses the text prefix; it is read on every redraw, so changing it takes effect at the next
     * tick.
     */
    private boolean isNew = false;
    /**
     * Last remaining time in milliseconds. dealData and setDatas both write it, and setDatas uses
     * zero to mean "not yet seeded".
     */
    private long diffTime;

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public ShoppingCarCountDownView(Context context) {
        this(context, null);
    }

    public ShoppingCarCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingCarCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_layout_count_down_car, this);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    /**
     * The string is parsed straight as a duration in milliseconds. destroy runs first, so only one
     * timer ever drives this view.
     */
    public void setDataTag(String endtime) {
        destroy();
        countDownTimer = new MyCountDownTimer(this, Long.valueOf(endtime), 1000);
        countDownTimer.start();
    }

    public void setData(String countdown) {
        destroy();
        // The countdown is scaled by 1000 through BigDecimalUtils.mul, so "90" gives a 90000 ms
        // timer.
        long endtime = Long.valueOf(BigDecimalUtils.mul(countdown, "1000"));
        countDownTimer = new MyCountDownTimer(this, endtime, 1000);
        countDownTimer.start();
    }

    /**
     * Takes countdown only while diffTime is zero; after that each call shows the stored value and
     * lowers it by 1000. For countdown "5", the first call shows 5000 ms and stores 4000, and the
     * next call shows 4000 and stores 3000.
     */
    public void setDatas(String countdown) {
        String format;
        if (diffTime == 0) {
            long endtime = Long.valueOf(BigDecimalUtils.mul(countdown, "1000"));
            format = DateUtils.formatDataDay(endtime);
            diffTime = endtime - 1000;
        } else {
            format = DateUtils.formatDataDay(diffTime);
            diffTime = diffTime - 1000;
        }

        if (isNew) {
            tv_time.setText("新客特卖优惠 距离结束" + format);
        } else {
            tv_time.setText("特卖优惠 距离结束" + format);
        }
    }


    private void dealData(long millisUntilFinished) {
        diffTime = millisUntilFinished;
        String format = DateUtils.formatDataDay(millisUntilFinished);
        if (isNew) {
            tv_time.setText("新客特卖优惠 距离结束" + format);
        } else {
            tv_time.setText("特卖优惠 距离结束" + format);
        }
    }

    private void countDownFinish() {
    }

    /**
     * Cancels and drops the timer, so it is safe to call repeatedly or before any timer exists.
     */
    public void destroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public long getCurrent() {
        return diffTime;
    }

    /**
     * Static, holding the view only weakly, so a running timer does not keep a discarded view in
     * memory; ticks that arrive after the view is collected are ignored.
     */
    public static class MyCountDownTimer extends CountDownTimer {
        private final WeakReference<ShoppingCarCountDownView> weakReference;

        MyCountDownTimer(ShoppingCarCountDownView mView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            weakReference = new WeakReference<>(mView);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ShoppingCarCountDownView mView = weakReference.get();
            if (mView != null) {
                mView.dealData(millisUntilFinished);
            }

        }

        @Override
        public void onFinish() {
            ShoppingCarCountDownView mView = weakReference.get();
            if (mView != null) {
                mView.countDownFinish();
            }
        }
    }
}
