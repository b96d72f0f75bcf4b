/*
 * A ViewPager that treats an IllegalArgumentException thrown during touch interception as "not
 * intercepted". The pager then skips that event instead of letting the exception crash the app.
 */
package com.pritefen.ui.product.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图集翻页. 多点触摸时 ViewPager 可能抛出 IllegalArgumentException (pointerIndex out of range), 这里吞掉.
 */
public class ImageViewPager extends ViewPager {

    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event to the child view.
            return false;
        }
    }
}
