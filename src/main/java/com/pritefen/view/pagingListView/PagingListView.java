package com.pritefen.view.pagingListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.pritefen.utils.YHDXUtils;

/**
 * ListView that asks its Pagingable for the next page once the last row scrolls into view, while
 * more pages exist. A spinner footer shows while a page is being loaded.
 */
public class PagingListView extends ListView {

    public interface Pagingable {
        void onLoadMoreItems();
    }

    private boolean mHasMore;
    private boolean mLoading;
    private Pagingable mPagingable;
    private OnScrollListener mOuterScrollListener;
    private FrameLayout mFooter;
    private ProgressBar mFooterProgress;

    public PagingListView(Context context) {
        this(context, null);
    }

    public PagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooter = new FrameLayout(context);
        mFooterProgress = new ProgressBar(context);
        int size = YHDXUtils.dip2px(30);
        int padding = YHDXUtils.dip2px(8);
        mFooter.setPadding(0, padding, 0, padding);
        mFooter.addView(mFooterProgress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        mFooterProgress.setVisibility(GONE);
        addFooterView(mFooter, null, false);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOuterScrollListener != null) {
                    mOuterScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOuterScrollListener != null) {
                    mOuterScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                if (mHasMore && !mLoading && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    mLoading = true;
                    mFooterProgress.setVisibility(VISIBLE);
                    if (mPagingable != null) {
                        mPagingable.onLoadMoreItems();
                    }
                }
            }
        });
    }

    /**
     * The page listener keeps working beside a listener set here.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        mOuterScrollListener = listener;
    }

    public void setPagingableListener(Pagingable pagingable) {
        mPagingable = pagingable;
    }

    /**
     * Ends the page in progress; with hasMore the next scroll to the end asks for another page.
     */
    public void setHasMoreItems(boolean hasMore) {
        mHasMore = hasMore;
        mLoading = false;
        mFooterProgress.setVisibility(GONE);
    }

    public void setHasMore(boolean hasMore) {
        setHasMoreItems(hasMore);
    }

    /**
     * Rows start below a head bar of the given height floating over the list (plus margin), and
     * scroll under it.
     */
    public void setOverlayHeight(int margin, int height) {
        setClipToPadding(false);
        setPadding(getPaddingLeft(), height + YHDXUtils.dip2px(margin), getPaddingRight(), getPaddingBottom());
    }
}
