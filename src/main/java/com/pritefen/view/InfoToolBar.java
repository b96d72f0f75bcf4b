/*
 * Builds a settings row in code. On the left sit the title and an optional red dot. After them
 * comes a right-aligned group, weighted to take the rest of the width, holding in order a text
 * value, a QR code mark, a main value text, an avatar and an arrow. Every right-side item except
 * the main value text and the arrow starts gone and is shown by its own setter. Callers can also
 * reach the group directly through getLayout and getRightView. Only the title is read from layout
 * attributes.
 */
package com.pritefen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.utils.YHDXUtils;

/**
 * Settings row: a title (android:text of the layout) with an optional red dot, and on the right
 * side a value text, an avatar, a WeChat id with its QR code mark, and an arrow.
 */
public class InfoToolBar extends LinearLayout {

    private View mLeftRedHot;
    private LinearLayout mRightLayout;
    private TextView mRlRightTv;
    private ImageView mRlRightIv;
    private TextView mRightText;
    private SimpleDraweeView mAvatar;
    private ImageView mRightImage;

    public InfoToolBar(Context context) {
        this(context, null);
    }

    public InfoToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = YHDXUtils.dip2px(15);
        // The row has no right padding; the right group carries it instead, so its items end 15dp
        // from the edge.
        setPadding(padding, padding, 0, padding);
        TextView title = text(14, "#333333");
        addView(title);
        mLeftRedHot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        mLeftRedHot.setBackground(dot);
        mLeftRedHot.setVisibility(GONE);
        int dotSize = YHDXUtils.dip2px(6);
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize);
        // The dot sits one dot width to the right of the title.
        dotParams.leftMargin = dotSize;
        addView(mLeftRedHot, dotParams);
        mRightLayout = new LinearLayout(context);
        // Right gravity pushes the group's visible items toward the arrow side when together they
        // are narrower than the weighted width.
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        mRightLayout.setPadding(0, 0, padding, 0);
        addView(mRightLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRlRightTv = text(13, "#999999");
        mRlRightTv.setVisibility(GONE);
        mRightLayout.addView(mRlRightTv);
        mRlRightIv = new ImageView(context);
        mRlRightIv.setImageResource(R.drawable.icon_wx_code_default);
        mRlRightIv.setVisibility(GONE);
        mRightLayout.addView(mRlRightIv, new LayoutParams(YHDXUtils.dip2px(20), YHDXUtils.dip2px(20)));
        mRightText = text(13, "#999999");
        mRightText.setPadding(0, 0, YHDXUtils.dip2px(6), 0);                  // apart from the arrow
        mRightLayout.addView(mRightText);
        mAvatar = new SimpleDraweeView(context);
        mAvatar.setVisibility(GONE);
        mRightLayout.addView(mAvatar, new LayoutParams(YHDXUtils.dip2px(40), YHDXUtils.dip2px(40)));
        mRightImage = new ImageView(context);
        mRightImage.setImageResource(R.drawable.nav_ic_back);
        mRightImage.setRotation(180);
        mRightLayout.addView(mRightImage, new LayoutParams(YHDXUtils.dip2px(20), YHDXUtils.dip2px(20)));
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            // Only android:text is read, and a missing attribute leaves the title empty.
            title.setText(typedArray.getText(0));
            typedArray.recycle();
        }
    }

    /**
     * Only creates and styles the text; each caller adds it to either the row or the right group.
     */
    private TextView text(int sp, String color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }

    public String getRightText() {
        return mRightText.getText().toString();
    }

    public TextView getRightView() {
        return mRightText;
    }

    /**
     * The right side holding value, avatar and arrow.
     */
    public LinearLayout getLayout() {
        return mRightLayout;
    }

    public void setAvatarinfo(String url) {
        // Calling this shows the avatar for good, since no method here hides it again.
        mAvatar.setVisibility(VISIBLE);
        ImageLoader.loadAvatar(url, mAvatar);
    }

    public void setLeftRedHot(boolean show) {
        mLeftRedHot.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRlRightTv(String text) {
        // Setting text also shows the view; setRlRightTvVisibility can hide it afterwards while
        // keeping the text.
        mRlRightTv.setVisibility(VISIBLE);
        mRlRightTv.setText(text);
    }

    public void setRlRightTv(int text) {
        // text is a string resource id, looked up in the view's context.
        setRlRightTv(getContext().getString(text));
    }

    public void setRlRightTvVisibility(int visibility) {
        mRlRightTv.setVisibility(visibility);
    }

    public void setRlRightIv(boolean show) {
        mRlRightIv.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Takes a View visibility constant, such as VISIBLE or GONE, for the arrow.
     */
    public void setSelectRightImage(int visibility) {
        mRightImage.setVisibility(visibility);
    }
}
