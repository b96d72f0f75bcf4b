/*
 * Builds a horizontal row of two text views in code: a fixed-width label and a value cell that
 * takes the remaining width. The label and hint are read once from the layout attributes. After
 * that the value only changes through setRightText, and isEmpty tells a form whether anything has
 * been picked.
 */
package com.pritefen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.utils.YHDXUtils;

/**
 * Form row with a label (android:text of the layout) and a value picked elsewhere; the value side
 * opens the picker and shows android:hint until a value is set.
 */
public class SelectToolBar extends LinearLayout {

    private TextView mLeftText;
    private TextView mRightText;

    public SelectToolBar(Context context) {
        this(context, null);
    }

    public SelectToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = YHDXUtils.dip2px(15);
        setPadding(padding, padding, padding, padding);
        mLeftText = new TextView(context);
        mLeftText.setTextColor(Color.parseColor("#333333"));
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The fixed 90dp width makes every row's value start at the same offset.
        addView(mLeftText, new LayoutParams(YHDXUtils.dip2px(90), LayoutParams.WRAP_CONTENT));
        mRightText = new TextView(context);
        mRightText.setTextColor(Color.parseColor("#333333"));
        mRightText.setHintTextColor(Color.parseColor("#999999"));
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Width 0 with weight 1 lets the value fill whatever the label and padding leave.
        addView(mRightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (attrs != null) {
            // Index 0 of the result is android:text and index 1 is android:hint, matching the
            // order of this array. recycle hands the TypedArray back after use.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            mLeftText.setText(typedArray.getText(0));
            mRightText.setHint(typedArray.getText(1));
            typedArray.recycle();
        }
    }

    public void setRightOnClickListener(OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }

    /**
     * Only set text counts; a shown hint still reads as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(mRightText.getText());
    }
}
