/*
 * A ViewPager whose hover interception returns isSlide, which starts false and is never reassigned
 * in this class, so hover events are not intercepted.
 */
package com.pritefen.view.shoppingcarsaleitem;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class ViewPagerSlide extends ViewPager {
    /**
     * 是否拦截悬停事件，默认为false
     */
    private boolean isSlide = false;
    public ViewPagerSlide(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        return isSlide;
    }
}
