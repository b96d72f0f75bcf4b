/*
 * A ProgressBar shown above or below the child takes the place of the library's header and footer
 * views, and the constructors read none of the library's XML attributes, so refresh settings
 * written in a layout file have no effect here; only the setters below change how pulling behaves.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

/**
 * Stand-in for TwinklingRefreshLayout (lcodecore, not served): a container around one scrolling
 * child. Pulling the child down past the head height (or startRefresh) calls the listener's
 * onRefresh; pulling up at its end, or with auto load-more reaching its end, calls onLoadMore.
 * A progress indicator shows until finishRefreshing / finishLoadmore.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final int headHeight;
    private final int touchSlop;
    private final ProgressBar indicator;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore;
    private boolean overScrollBottomShow = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = content();
            if (autoLoadMore && enableLoadmore && !refreshing && !loadingMore && content != null && isShown()
                    && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headHeight = DensityUtil.dp2px(context, 60);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicator = new ProgressBar(context);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(headHeight * 2 / 3, headHeight * 2 / 3));
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Load more as soon as the child is scrolled to its end, without a pull. */
    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    /** Whether the child follows the finger when pulled up at its end. */
    public void setOverScrollBottomShow(boolean show) {
        overScrollBottomShow = show;
    }

    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        showIndicator(Gravity.TOP, headHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        settle();
        if (listener != null) {
            listener.onFinishRefresh();
        }
    }

    /**
     * The listener hears nothing when loading more ends, while the library's adapter also has an
     * onFinishLoadMore callback for this moment.
     */
    public void finishLoadmore() {
        loadingMore = false;
        settle();
    }

    private void startLoadMore() {
        loadingMore = true;
        showIndicator(Gravity.BOTTOM, overScrollBottomShow ? -headHeight : 0);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != indicator) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void showIndicator(int gravity, int contentOffset) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = gravity | Gravity.CENTER_HORIZONTAL;
        params.topMargin = params.bottomMargin = (headHeight - params.height) / 2;
        indicator.setLayoutParams(params);
        indicator.setVisibility(VISIBLE);
        indicator.bringToFront();
        View content = content();
        if (content != null) {
            content.animate().translationY(contentOffset).setDuration(150);
        }
    }

    private void settle() {
        indicator.setVisibility(GONE);
        View content = content();
        if (content != null) {
            content.animate().translationY(0).setDuration(150);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing || loadingMore || content == null) {
            return false;
        }
        float dy = ev.getY() - downY;
        return dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)
                || dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        float pulled = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (pulled > 0 && enableRefresh) {
                    content.setTranslationY(Math.min(pulled, headHeight * 2));
                    if (listener != null) {
                        listener.onPullingDown(this, content.getTranslationY() / headHeight);
                    }
                } else if (pulled < 0 && enableLoadmore) {
                    content.setTranslationY(overScrollBottomShow ? Math.max(pulled, -headHeight * 2) : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (enableRefresh && pulled >= headHeight) {
                    startRefresh();
                } else if (enableLoadmore && pulled <= -headHeight) {
                    startLoadMore();
                } else {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }
}
