/*
 * onMeasure stores the header's natural height in mMaxY and makes the layout that much taller than
 * the space it is given. onInterceptTouchEvent takes over a vertical drag only while the header
 * can still move in that direction. onTouchEvent then scrolls by the finger's movement. scrollTo
 * clamps the position to 0..mMaxY and reports each new position to the listener. Both touch
 * methods share mLastY.
 */
package com.pritefen.view.scrollableLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child is a header that scrolls away before the page under it
 * scrolls: dragging up first hides the header, dragging down brings it back once the current
 * page (see ScrollableHelper) is at its start.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final int mTouchSlop;
    private OnScrollListener mOnScrollListener;
    private int mMaxY;
    private float mLastY;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    /**
     * Header fully shown and the current page at its start.
     */
    public boolean isCanPullToRefresh() {
        return getScrollY() == 0 && mHelper.isTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            // An UNSPECIFIED height lets the header report its natural height, whatever room the
            // parent offers.
            measureChild(header, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mMaxY = header.getMeasuredHeight();
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: the parent gives 800 px and the header is 200 px, so the layout measures
        // exactly 1000. At scrollY 200 the content below the header still fills the visible 800.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + mMaxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
            // The DOWN is only recorded and left to the children, so taps and the children's own
            // scrolling keep working.
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float dy = ev.getY() - mLastY;
        // A negative dy means the finger moved up. The drag is taken over when it moves up past
        // the slop while the header is not fully hidden. It is also taken over when it moves down
        // past the slop while the header is partly hidden and the current page is at its start.
        return dy < -mTouchSlop && getScrollY() < mMaxY
                || dy > mTouchSlop && getScrollY() > 0 && mHelper.isTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The old y minus the new y: a finger moving up gives a positive dy, which scrolls the
            // content up.
            int dy = (int) (mLastY - ev.getY());
            mLastY = ev.getY();
            scrollTo(0, getScrollY() + dy);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Example with mMaxY 200: y = 250 becomes 200 and y = -10 becomes 0. The x argument is
        // ignored.
        int target = Math.max(0, Math.min(mMaxY, y));
        super.scrollTo(0, target);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(target, mMaxY);
        }
    }
}
