/*
 * A main-looper Handler posts one Runnable that advances a page and reposts itself while the
 * auto-scroll flag is set. startAutoScroll and stopAutoScroll set that flag and clear pending
 * posts. dispatchTouchEvent records whether a finger is down, so ticks skip. Detaching removes the
 * pending post.
 */
package com.pritefen.view.autoScrollViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that moves to the next page every interval while auto scroll runs. A touch pauses it
 * until the finger is lifted. At the last page the slide border mode decides: 1 jumps back to the
 * first page, any other mode stops there.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int SLIDE_BORDER_MODE_NONE = 0;
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;

    /**
     * Milliseconds between steps; a new value applies from the next post.
     */
    private long mInterval = 1500;
    private int mSlideBorderMode = SLIDE_BORDER_MODE_NONE;
    private boolean mAutoScroll;
    private boolean mTouching;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            if (mAutoScroll) {
                // Reposts even when scrollOnce did nothing, so scrolling resumes after a touch
                // ends or pages are added.
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        mSlideBorderMode = slideBorderMode;
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        // Removing first means repeated starts never stack several pending tasks.
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, mInterval);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1 || mTouching) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next < adapter.getCount()) {
            setCurrentItem(next, true);
        } else if (mSlideBorderMode == SLIDE_BORDER_MODE_CYCLE) {
            // false jumps straight back to page 0 without the animation used for forward steps.
            setCurrentItem(0, false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Down and move count as touching; up and cancel clear it.
        mTouching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // mAutoScroll stays set, yet nothing reposts after this, so scrolling resumes only through
        // startAutoScroll.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
