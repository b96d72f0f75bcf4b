/*
 * The container takes a touch gesture in two stages. onInterceptTouchEvent records the down point
 * and claims the gesture once the finger moves past the touch slop in a direction the Mode allows,
 * while the child reports that it is at that edge. onTouchEvent then halves the finger travel,
 * clamps it to twice the header height and scrolls the container so the header or footer comes
 * into view. While the state is REFRESHING, both methods ignore touches until onRefreshComplete
 * calls reset.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for Android-PullToRefresh's PullToRefreshBase (handmark, not served): a vertical
 * container around the view made by createRefreshableView. Pulling it from its start (or end, as
 * the Mode allows) past the header height and letting go calls OnRefreshListener.onRefresh and
 * shows a progress header (footer) until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private final int mLoadingSize;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    private OnRefreshListener<T> mOnRefreshListener;
    private float mDownY;
    /** Pulled distance: above 0 from the start, below 0 from the end, 0 when not dragging. */
    private int mPulled;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadingSize = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = newIndicator(context);
        mFooter = newIndicator(context);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter);
        // header and footer sit outside the visible area until pulled into it
        setPadding(0, -mLoadingSize, 0, -mLoadingSize);
        reset();
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first content, so a pull from the start may begin. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view shows its last content, so a pull from the end may begin. */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public boolean isPullToRefreshEnabled() {
        return mMode != Mode.DISABLED;
    }

    public boolean isRefreshing() {
        return mState == State.REFRESHING;
    }

    public void onRefreshComplete() {
        if (isRefreshing()) {
            reset();
        }
    }

    /** Shows the drawable, animated if it can be, as the loading indicator of header and footer. */
    public void setLoadingDrawable(Drawable drawable) {
        mHeader.setIndeterminateDrawable(drawable);
        mFooter.setIndeterminateDrawable(drawable.getConstantState() != null ? drawable.getConstantState().newDrawable() : drawable);
    }

    private ProgressBar newIndicator(Context context) {
        ProgressBar indicator = new ProgressBar(context);
        int padding = mLoadingSize / 6;
        indicator.setPadding(padding, padding, padding, padding);
        LayoutParams params = new LayoutParams(mLoadingSize, mLoadingSize);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        indicator.setLayoutParams(params);
        return indicator;
    }

    private void reset() {
        mState = State.RESET;
        mPulled = 0;
        mHeader.setVisibility(INVISIBLE);
        mFooter.setVisibility(INVISIBLE);
        scrollTo(0, 0);
    }

    private void pullTo(int pulled) {
        mPulled = pulled;
        mHeader.setVisibility(pulled > 0 ? VISIBLE : INVISIBLE);
        mFooter.setVisibility(pulled < 0 ? VISIBLE : INVISIBLE);
        // The scroll jumps straight to the pulled offset here, where the library moves its header
        // back and forth with an animated smooth scroll.
        scrollTo(0, -pulled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isPullToRefreshEnabled() || isRefreshing()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        float dy = ev.getY() - mDownY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && (dy > mTouchSlop && mMode.allowsStart() && isReadyForPullStart()
                || dy < -mTouchSlop && mMode.allowsEnd() && isReadyForPullEnd());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isPullToRefreshEnabled() || isRefreshing()) {
            return false;
        }
        int pulled = (int) ((ev.getY() - mDownY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulled > 0 && !mMode.allowsStart() || pulled < 0 && !mMode.allowsEnd()) {
                    pulled = 0;
                }
                pulled = Math.max(-2 * mLoadingSize, Math.min(2 * mLoadingSize, pulled));
                pullTo(pulled);
                mState = Math.abs(pulled) >= mLoadingSize ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == State.RELEASE_TO_REFRESH) {
                    mState = State.REFRESHING;
                    pullTo(mPulled > 0 ? mLoadingSize : -mLoadingSize);
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh(this);
                    }
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }
}
