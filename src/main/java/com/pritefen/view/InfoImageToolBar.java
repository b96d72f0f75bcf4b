/*
 * Builds the row in code in a fixed left-to-right order: icon, a title weighted to fill the free
 * width, the right count, and an arrow. It then fills the icon and title from the layout's
 * attributes. The right count starts gone; callers set it and make it visible through
 * getRightView, since no method here shows it.
 */
package com.pritefen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.utils.YHDXUtils;

/**
 * Entry row of the "my" page: an icon (android:src of the layout), a title (android:text), a
 * count on the right, hidden until set, and an arrow.
 */
public class InfoImageToolBar extends LinearLayout {

    private TextView mRightView;

    public InfoImageToolBar(Context context) {
        this(context, null);
    }

    public InfoImageToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = YHDXUtils.dip2px(15);
        setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        addView(icon, new LayoutParams(YHDXUtils.dip2px(22), YHDXUtils.dip2px(22)));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(Color.parseColor("#333333"));
        title.setPadding(padding / 2, 0, 0, 0);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightView = new TextView(context);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mRightView.setTextColor(Color.parseColor("#999999"));
        mRightView.setVisibility(GONE);
        addView(mRightView);
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.nav_ic_back);
        // The arrow reuses the back icon, turned half a turn so it points forward.
        arrow.setRotation(180);
        addView(arrow, new LayoutParams(YHDXUtils.dip2px(20), YHDXUtils.dip2px(20)));
        if (attrs != null) {
            // Values come back indexed by their place in the attribute array, so index 0 is src
            // and index 1 is text. An attribute missing from the layout gives null, which leaves
            // the icon or title empty. The array is recycled once it has been read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
            icon.setImageDrawable(typedArray.getDrawable(0));
            title.setText(typedArray.getText(1));
            typedArray.recycle();
        }
    }

    public TextView getRightView() {
        return mRightView;
    }

    public void setBackgrounds(int background) {
        setBackgroundResource(background);
    }
}
