/*
 * A grid layout manager whose every constructor also takes a speed ratio. The ratio is stored in
 * one field that setSpeedRatio can replace later, and layout itself is left entirely to
 * GridLayoutManager.
 */
package com.pritefen.ui.product.third;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class SmoothScrollLayoutManager extends GridLayoutManager {
    /**
     * Each of the three constructors sets this field, so it holds the caller's value from creation
     * on.
     */
    private double speedRatio;


    /**
     * 设置速度比例系数
     */
    public void setSpeedRatio(double speedRatio) {
        this.speedRatio = speedRatio;

    }

    public SmoothScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, double speedRatio) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.speedRatio = speedRatio;
    }


    public SmoothScrollLayoutManager(Context context, int spanCount, double speedRatio) {
        super(context, spanCount);
        this.speedRatio = speedRatio;
    }

    public SmoothScrollLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, double speedRatio) {
        super(context, spanCount, orientation, reverseLayout);
        this.speedRatio = speedRatio;
    }
}
