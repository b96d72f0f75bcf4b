/*
 * Cycles a TextSwitcher through an array of strings, using the view itself as the Runnable.
 * setResources shows the first string. setTextStillTime schedules the first run, and each run
 * advances the index and posts itself again. The loop keeps going until the view is detached.
 */
package com.pritefen.ui.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * 轮播文字: shows the texts one after another, each for the still time.
 */
public class TextSwitchView extends TextSwitcher implements Runnable {

    private String[] mResources = new String[0];
    private int mIndex;
    private int mStillTime = 3000;

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setSingleLine();
                return textView;
            }
        });
    }

    public void setResources(String[] resources) {
        mResources = resources;
        mIndex = 0;
        // Expects at least one string, because index 0 is read without a check.
        setText(mResources[0]);
    }

    /**
     * Starts (or restarts) the rotation with this still time in milliseconds.
     */
    public void setTextStillTime(int time) {
        mStillTime = time;
        // Dropping any pending callback first stops repeated calls from running several rotation
        // loops at once.
        removeCallbacks(this);
        postDelayed(this, mStillTime);
    }

    @Override
    public void run() {
        // With a single string the text stays the same, but the callback is still posted again
        // below.
        if (mResources.length > 1) {
            // Wraps around: with 3 strings the index goes 0, 1, 2, 0.
            mIndex = (mIndex + 1) % mResources.length;
            setText(mResources[mIndex]);
        }
        postDelayed(this, mStillTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }
}
