/*
 * Builds a row of three square text cells (minus, count and plus) and keeps the count in
 * mGoodCount. Taps on minus and plus go through update, which redraws the count and then notifies
 * the listener. setGoodCount only redraws, so callers use it to show a count without firing a
 * callback.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.common.toast.ToastUtils;
import com.pritefen.utils.YHDXUtils;

/**
 * "- n +" stepper for the number of pieces of a spec, between 0 and the max number (stock or
 * purchase limit). Each step is reported with its direction and the new count.
 */
public class SelectCountView extends LinearLayout {

    public interface OnGoodCountUpdateListener {
        void onGoodCountUpdate(boolean isIncrease, int goodCount);
    }

    private final TextView mCount;
    private int mGoodCount;
    /**
     * With no limit set, plus is capped only by Integer.MAX_VALUE.
     */
    private int mMaxNum = Integer.MAX_VALUE;
    private OnGoodCountUpdateListener mListener;

    public SelectCountView(Context context) {
        this(context, null);
    }

    public SelectCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView reduce = button("-");
        mCount = button("0");
        TextView add = button("+");
        reduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 0 the tap does nothing and no callback fires.
                if (mGoodCount > 0) {
                    update(false, mGoodCount - 1);
                }
            }
        });
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with max 3: from 2 a tap reports (true, 3); from 3 it only shows the
                // toast.
                if (mGoodCount < mMaxNum) {
                    update(true, mGoodCount + 1);
                } else {
                    ToastUtils.showToast("已达到最大购买数量");
                }
            }
        });
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Each cell is 28dp square with a 2dp left margin, the first cell included.
        int size = YHDXUtils.dip2px(28);
        LayoutParams params = new LayoutParams(size, size);
        params.leftMargin = YHDXUtils.dip2px(2);
        addView(view, params);
        return view;
    }

    private void update(boolean isIncrease, int count) {
        setGoodCount(count);
        if (mListener != null) {
            mListener.onGoodCountUpdate(isIncrease, count);
        }
    }

    public void setMaxNum(int maxNum) {
        // A negative limit becomes 0, so plus can then never raise the count.
        mMaxNum = Math.max(0, maxNum);
    }

    /**
     * Takes the value as given, without checking it against 0 or the limit.
     */
    public void setGoodCount(int goodCount) {
        mGoodCount = goodCount;
        mCount.setText(String.valueOf(goodCount));
    }

    public void setOnGoodCountUpadateListener(OnGoodCountUpdateListener listener) {
        mListener = listener;
    }
}
