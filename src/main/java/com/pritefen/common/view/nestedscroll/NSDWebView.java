/*
 * A WebView that records whether its last vertical over-scroll was clamped at an edge. During a
 * drag it uses that flag to decide whether to claim the touch stream. It reports the flag through
 * NestedScrollDetect.reachEnd.
 */
package com.pritefen.common.view.nestedscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NSDWebView extends WebView implements NestedScrollDetect {
    private boolean mReachEnd;
    private boolean mCanScroll;
    private float mOriginalY;

    public NSDWebView(Context context) {
        super(context);
    }

    public NSDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NSDWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedY is true when the vertical scroll hit the top or bottom limit of the content.
        this.mReachEnd = clampedY;
    }

    @Override
    public boolean reachEnd() {
        return mReachEnd;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // While undecided, each move is checked; past 15 px from the down point,
                // interception is claimed unless an edge was hit. Down at y=100 then y=110 does
                // nothing, and y=120 sets mCanScroll. Once it is true, it stays true until the
                // next down.
                if(!this.mCanScroll && (Math.abs(mOriginalY - ev.getY()) > 15)) {
                    this.mCanScroll = !this.mReachEnd;
                }
            }
                break;
            case MotionEvent.ACTION_DOWN: {
                this.mReachEnd = false;
                mOriginalY = ev.getY();
                this.mCanScroll = false;
            }
                break;
        }
        return super.onInterceptTouchEvent(ev) || this.mCanScroll;
    }
}
