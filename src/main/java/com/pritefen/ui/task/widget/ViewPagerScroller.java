/*
 * Replaces a ViewPager's private scroller by reflection, so every page change uses a decelerating
 * curve over a fixed duration. Both startScroll overloads ignore any requested duration and pass
 * SCROLL_DURATION instead.
 */
package com.pritefen.ui.task.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.pritefen.common.logger.Logger;

import java.lang.reflect.Field;

/**
 * Slows a ViewPager's page change to SCROLL_DURATION ms by putting this scroller in place of the
 * pager's own.
 */
public class ViewPagerScroller extends Scroller {

    private static final int SCROLL_DURATION = 600;

    public ViewPagerScroller(Context context) {
        super(context, new DecelerateInterpolator());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
    }

    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            // Looks up ViewPager's private field named mScroller. If the lookup or the assignment
            // throws, the exception is logged and the pager keeps its own scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }
}
