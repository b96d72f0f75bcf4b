/*
 * A text view that counts a given number of seconds down to zero with a CountDownTimer, rendering
 * each tick through show. setData replaces any running timer and destory cancels it; the host
 * should call destory when leaving the screen.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Count-down of a product promotion, in seconds, shown as "d天 hh:mm:ss". In pre-heat mode it
 * counts towards the start and is drawn in the pre-heat colours.
 */
public class ProductCountDownView extends AppCompatTextView {

    private CountDownTimer mTimer;

    public ProductCountDownView(Context context) {
        super(context);
    }

    public ProductCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(long seconds) {
        // Cancels the previous timer so an old count cannot overwrite the new one.
        destory();
        // Draws the full value at once instead of waiting for the first tick.
        show(seconds * 1000);
        mTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        }.start();
    }

    private void show(long millis) {
        // Negative input clamps to 0. Days appear only when at least one full day remains; for
        // example, 90061 seconds gives "1天 01:01:01".
        long seconds = Math.max(0, millis / 1000);
        long days = seconds / 86400;
        String time = String.format("%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        setText(days > 0 ? days + "天 " + time : time);
    }

    public void setPreHeatView(boolean preHeat) {
        setTextColor(preHeat ? Color.parseColor("#CECECE") : Color.WHITE);
    }

    public void destory() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
