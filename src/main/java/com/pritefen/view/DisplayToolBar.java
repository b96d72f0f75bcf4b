/*
 * Bar with left and right text and optional top and bottom divider lines, configured from XML
 * attributes in the displaytBar styleable. initView inflates the layout, lets ButterKnife fill the
 * fields, then applies the attributes.
 */
package com.pritefen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;

public class DisplayToolBar extends LinearLayout {

    private Context mContext;
    private AttributeSet mAttrs;
    View mLineTopView;
    TextView mLeftText;
    TextView mRightText;
    View mLineBottomView;
    RelativeLayout mBarBg;

    public DisplayToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        mContext = context;
        initView();
    }

    public DisplayToolBar(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mAttrs = attrs;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_displayoutbar, this);
        ButterKnife.bind(this);
        // Attributes are applied only when the constructor received a non-null attribute set.
        if (mAttrs != null) {
            TypedArray typedArray = mContext.obtainStyledAttributes(mAttrs, R.styleable.displaytBar);
            // Entries are read by position in the styleable array: 1 is the top line (shown by
            // default), 0 the bottom line (hidden by default), 2 and 3 the left and right text.
            Boolean showTopLine = typedArray.getBoolean(1, true);
            Boolean showBottomLine = typedArray.getBoolean(0, false);
            CharSequence leftText = typedArray.getText(2);
            CharSequence rightText = typedArray.getText(3);
            // Missing or empty text keeps whatever the layout already sets.
            if (!TextUtils.isEmpty(leftText)) {
                mLeftText.setText(leftText);
            }
            if (!TextUtils.isEmpty(rightText)) {
                mRightText.setText(rightText);
            }
            if (showTopLine) {
                mLineTopView.setVisibility(View.VISIBLE);
            } else {
                mLineTopView.setVisibility(View.GONE);
            }
            if (showBottomLine) {
                mLineBottomView.setVisibility(View.VISIBLE);
            } else {
                mLineBottomView.setVisibility(View.GONE);
            }
            // The TypedArray must be returned with recycle once its values are read.
            typedArray.recycle();
        }

    }
}
