package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritefen.utils.YHDXUtils;

/**
 * Minimum purchase bar of goods sold from a number of pieces on: it tells how many pieces are
 * still missing and hides the pay buttons until enough are chosen.
 */
public class BuyConditionView extends TextView {

    private View mHideView;
    private View mMarginView;

    public BuyConditionView(Context context) {
        this(context, null);
    }

    public BuyConditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#FFF6E0"));
        setTextColor(Color.parseColor("#991F5C"));
        int padding = YHDXUtils.dip2px(8);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * The view kept hidden while the condition is not met.
     */
    public void setHideView(View hideView) {
        mHideView = hideView;
    }

    /**
     * A spacer at the end of the page, kept as high as this bar so it covers no content.
     */
    public void setMarginView(View marginView) {
        mMarginView = marginView;
        fitMargin();
    }

    public void setData(int saleItem, int count) {
        boolean reached = count >= saleItem;
        setText(reached ? "已满" + saleItem + "件，可以下单" : saleItem + "件起购，还差" + (saleItem - count) + "件");
        if (mHideView != null) {
            mHideView.setVisibility(reached ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitMargin();
    }

    private void fitMargin() {
        if (mMarginView != null && getHeight() > 0) {
            ViewGroup.LayoutParams params = mMarginView.getLayoutParams();
            params.height = getHeight();
            mMarginView.setLayoutParams(params);
        }
    }
}
