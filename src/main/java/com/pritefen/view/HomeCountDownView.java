package com.pritefen.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Count-down label of a timed sale on the home page: "距结束 hh:mm:ss" counting down to the end,
 * a fixed label for a sale not started yet, or tomorrow's announcement.
 */
public class HomeCountDownView extends AppCompatTextView {

    private CountDownTimer mTimer;

    public HomeCountDownView(Context context) {
        super(context);
    }

    public HomeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts down the given milliseconds; at or below zero the sale shows as ended.
     */
    public void setData(long millis) {
        destroy();
        if (millis <= 0) {
            setText("已结束");
            return;
        }
        showLeft(millis);
        mTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showLeft(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                setText("已结束");
            }
        }.start();
    }

    private void showLeft(long millis) {
        long seconds = millis / 1000;
        setText(String.format("距结束 %02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    /**
     * The label of a sale that has not started.
     */
    public void setText() {
        destroy();
        setText("即将开抢");
    }

    public void setTomorrow(String body) {
        destroy();
        setText(TextUtils.isEmpty(body) ? "明日开抢" : body);
    }

    public void destroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        destroy();
        super.onDetachedFromWindow();
    }
}
