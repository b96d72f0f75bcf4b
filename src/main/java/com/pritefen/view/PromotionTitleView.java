/*
 * Builds a white 48dp title bar in code from three children of a RelativeLayout: a back button at
 * the left, a title centred on the whole bar, and an optional right icon. Callers set the title
 * and icon, fetch the icon through getRightView to attach a click handler, and toggle its
 * visibility with the two setters.
 */
package com.pritefen.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.utils.YHDXUtils;

/**
 * Title bar of the promotion and subject pages: back, a centred title and a right icon (share),
 * hidden until asked for.
 */
public class PromotionTitleView extends RelativeLayout {

    private TextView mTitle;
    private ImageView mRight;

    public PromotionTitleView(Context context) {
        this(context, null);
    }

    public PromotionTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // All three children use this 48dp size for their square or height, converted to pixels.
        int size = YHDXUtils.dip2px(48);
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.nav_ic_back);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when the context is an Activity; with any other context the button
                // does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        addView(back, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        // Centred on the parent rather than between the side buttons, so the title stays at
        // mid-bar whether or not the right icon shows.
        titleParams.addRule(CENTER_HORIZONTAL);
        addView(mTitle, titleParams);
        mRight = new ImageView(context);
        mRight.setScaleType(ImageView.ScaleType.CENTER);
        // INVISIBLE rather than GONE keeps the slot. An invisible view also receives no taps, so a
        // click listener on it stays inert until setRightVisibility.
        mRight.setVisibility(INVISIBLE);
        LayoutParams rightParams = new LayoutParams(size, size);
        // Pinned to the right edge.
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mRight, rightParams);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public View getRightView() {
        return mRight;
    }

    public void setRightImageResour(int resource) {
        mRight.setImageResource(resource);
    }

    public void setRightVisibility() {
        mRight.setVisibility(VISIBLE);
    }

    public void setRightInVisible() {
        mRight.setVisibility(INVISIBLE);
    }
}
