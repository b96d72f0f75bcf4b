/*
 * setTitle fills the inner TabStrip with one equal-width TextView per title. setViewPager
 * registers a listener that passes each scroll position and fraction to TabStrip.select, which
 * colours the selected title and triggers a redraw. TabStrip.onDraw draws the underline below the
 * selected tab, shifted toward the next tab by the offset. The two setup calls work in either
 * order, because each ends by selecting the pager's current page, or the first tab when there is
 * no pager.
 */
package com.pritefen.view.stickyheaderviewpager.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * Row of tab titles over a ViewPager; the selected tab is underlined in the indicator colour. A
 * tap selects the page, a swipe moves the underline.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip mTabStrip;
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Filling the viewport stretches the strip to at least the full width, so the weighted
        // tabs share that width.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSelectedIndicatorColors(int color) {
        // The indicator paint colour is also used for the selected title's colour, which is
        // applied at the next select.
        mTabStrip.mPaint.setColor(color);
        mTabStrip.invalidate();
    }

    public void setTitle(List<String> titles) {
        mTabStrip.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles.get(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the strip.
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mTabStrip.select(mViewPager == null ? 0 : mViewPager.getCurrentItem(), 0);
    }

    public void refresh(List<String> titles) {
        // Only renames existing tabs. Titles beyond the tab count are ignored, and no tabs are
        // added or removed.
        for (int i = 0; i < titles.size() && i < mTabStrip.getChildCount(); i++) {
            ((TextView) mTabStrip.getChildAt(i)).setText(titles.get(i));
        }
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe, position is the page on the left and positionOffset is the
                // fraction toward the next page, so the underline follows the finger.
                mTabStrip.select(position, positionOffset);
            }
        });
        mTabStrip.select(viewPager.getCurrentItem(), 0);
    }

    private static class TabStrip extends LinearLayout {

        private final Paint mPaint = new Paint();
        private final int mThickness = YHDXUtils.dip2px(2);
        private int mSelected;
        private float mOffset;

        TabStrip(Context context) {
            super(context);
            // ViewGroups skip onDraw by default; this turns it back on so the underline gets
            // drawn.
            setWillNotDraw(false);
            mPaint.setColor(Color.parseColor("#991F5C"));
        }

        void select(int position, float offset) {
            mSelected = position;
            mOffset = offset;
            for (int i = 0; i < getChildCount(); i++) {
                ((TextView) getChildAt(i)).setTextColor(i == position ? mPaint.getColor() : Color.parseColor("#666666"));
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(mSelected);
            // When no tab exists at that index (for example before any titles are set), nothing is
            // drawn.
            if (tab == null) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(mSelected + 1);
            if (next != null && mOffset > 0) {
                // Example: the first tab spans 0..100 and the second 100..200. At offset 0.25 the
                // underline runs from 25 to 125.
                left += (next.getLeft() - left) * mOffset;
                right += (next.getRight() - right) * mOffset;
            }
            // The bar is mThickness pixels tall, drawn along the bottom edge.
            canvas.drawRect(left, getHeight() - mThickness, right, getHeight(), mPaint);
        }
    }
}
