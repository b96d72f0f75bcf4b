/*
 * Builds one TextView per entry in setTabData, each with an equal share of the width, tagged with
 * its position, and with this layout as its click listener. mCurrentTab is the only selection
 * state: updateTabs repaints text color and top icon from it, and dispatchDraw paints the
 * indicator under that child once the children are drawn. updateTabs reads mTabEntities by child
 * index, so the list and the children must match; setTabData keeps them matched by rebuilding both
 * together.
 */
package com.pritefen.ui.rightsandinterests.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.ui.rightsandinterests.listener.CustomTabEntity;
import com.pritefen.ui.rightsandinterests.listener.OnTabSelectListener;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;

/**
 * Row of equally wide text tabs with a line under the current one. A tap selects the tab and tells
 * the OnTabSelectListener; setCurrentTab selects without telling it.
 */
public class CommonTabLayout extends LinearLayout implements View.OnClickListener {

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private OnTabSelectListener mListener;
    /**
     * Keeps its value across setTabData; if it is past the new tab count, no tab looks selected
     * and no indicator is drawn, since getChildAt then returns null.
     */
    private int mCurrentTab;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorWidth = YHDXUtils.dip2px(20);
    private final int mIndicatorHeight = YHDXUtils.dip2px(2);

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.color_991F5C));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities = tabEntities == null ? new ArrayList<CustomTabEntity>() : tabEntities;
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            CustomTabEntity entity = mTabEntities.get(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            tab.setText(entity.getTabTitle());
            tab.setTag(i);
            tab.setOnClickListener(this);
            // Width 0 with weight 1 splits the row evenly, e.g. four tabs in 360 px get 90 px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        // Out-of-range positions, including any given before setTabData, are ignored, and the
        // listener is not told in either case.
        if (currentTab < 0 || currentTab >= getChildCount()) {
            return;
        }
        mCurrentTab = currentTab;
        updateTabs();
    }

    /**
     * Bold text for the tab at position, normal text for the others.
     */
    public void setTextBold(int position) {
        // Typeface is set apart from updateTabs, so the bold tab stays bold until this is called
        // again, whichever tab is current.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // Tapping the current tab only reports a reselect; selection and colors stay as they are.
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.color_333333 : R.color.color_999999));
            int icon = selected ? mTabEntities.get(i).getTabSelectedIcon() : mTabEntities.get(i).getTabUnselectedIcon();
            // An icon id of 0 gives no drawable; any icon sits above the text.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // Centers the indicator under the tab: a tab at left 100 px, 180 px wide, with a 60 px
        // indicator starts it at 100 + (180 - 60) / 2 = 160.
        float left = tab.getLeft() + (tab.getWidth() - mIndicatorWidth) / 2f;
        canvas.drawRect(left, getHeight() - mIndicatorHeight, left + mIndicatorWidth, getHeight(), mIndicatorPaint);
    }
}
