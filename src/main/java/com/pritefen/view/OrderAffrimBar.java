/*
 * Stacks the price bar above a spacer 35 dp tall. The spacer starts GONE, so it takes no height,
 * and the two BuyCondition methods switch it between VISIBLE and GONE.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pritefen.utils.YHDXUtils;

/**
 * Footer of the order confirmation: the price block and, under it, a spacer that makes room for
 * the minimum purchase bar.
 */
public class OrderAffrimBar extends LinearLayout {

    private ViewOrderAffrimBar mViewOrderAffrimBar;
    private View mMarginView;

    public OrderAffrimBar(Context context) {
        this(context, null);
    }

    public OrderAffrimBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewOrderAffrimBar = new ViewOrderAffrimBar(context);
        addView(mViewOrderAffrimBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMarginView = new View(context);
        mMarginView.setVisibility(GONE);
        // The spacer height is fixed in pixels once, at construction, from 35 dp; later calls
        // change only its visibility.
        addView(mMarginView, new LayoutParams(LayoutParams.MATCH_PARENT, YHDXUtils.dip2px(35)));
    }

    public ViewOrderAffrimBar getVieworderaffrim() {
        return mViewOrderAffrimBar;
    }

    public View getMarginView() {
        return mMarginView;
    }

    public void visibleBuyConditionView() {
        mMarginView.setVisibility(VISIBLE);
    }

    public void goneBuyConditionView() {
        mMarginView.setVisibility(GONE);
    }
}
