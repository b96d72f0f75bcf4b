/*
 * Horizontal step view that inflates a GoodStuffHorizontalStepViewIndicator, which draws the step
 * track, plus a RelativeLayout for labels. Its chained setters mostly forward to the indicator,
 * and setStepViewTexts passes the step list to the indicator's setStepNum. Each time the indicator
 * draws it calls onDrawIndicator, which rebuilds one TextView per step centered on the indicator's
 * circle-center x positions and shows only the label at mComplectingPosition. Text size, color and
 * position changes therefore appear at the indicator's next draw.
 */
package com.pritefen.ui.mypage.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.R;

import java.util.List;

public class GoodStuffHorizontalStepView extends LinearLayout implements GoodStuffHorizontalStepViewIndicator.OnDrawIndicatorListener{

    private GoodStuffHorizontalStepViewIndicator mStepsViewIndicator;
    private RelativeLayout mTextContainer;
    private float mPaddingLeft;
    private List<StepBean> mStepBeanList;
    /**
     * Default -1 matches no index, so all labels stay hidden until setCompletingPosition is
     * called.
     */
    private int mComplectingPosition = -1;
    private int mUnComplectedTextColor = ContextCompat.getColor(getContext(), R.color.uncompleted_text_color);
    private int mComplectedTextColor = ContextCompat.getColor(getContext(), android.R.color.white);
    /**
     * Interpreted as sp when applied to each label.
     */
    private int mTextSize = 14;
    private int mTextColor = Color.WHITE;
    /**
     * Holds only the last label built by onDrawIndicator; every earlier one is reachable only
     * through mTextContainer.
     */
    private TextView mTextView;

    public GoodStuffHorizontalStepView(Context context) {
        this(context, null);
    }

    public GoodStuffHorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodStuffHorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init view
     */
    private void init() {
        // Inflating with this as root attaches the layout's children directly into this
        // LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_good_stuff_horizontal_stepview, this);
        mStepsViewIndicator = (GoodStuffHorizontalStepViewIndicator) view.findViewById(R.id.steps_indicator);
        // Registering as listener is what makes the indicator call onDrawIndicator after it draws.
        mStepsViewIndicator.setOnDrawListener(this);
        mTextContainer = (RelativeLayout) view.findViewById(R.id.rl_text_container);
    }

    /**
     * The left padding
     */
    public GoodStuffHorizontalStepView setPaddingLeft(float paddingLeft) {
        mStepsViewIndicator.setPaddingLeft(paddingLeft);
        return this;
    }

    /**
     * The same list feeds both the indicator and the labels; while it is null onDrawIndicator adds
     * nothing.
     */
    public GoodStuffHorizontalStepView setStepViewTexts(List<StepBean> completedTextList) {
        this.mStepBeanList = completedTextList;
        mStepsViewIndicator.setStepNum(mStepBeanList);
        return this;
    }

    public GoodStuffHorizontalStepView setStepViewUnComplectedTextColor(int unCompletedTextColor) {
        this.mUnComplectedTextColor = unCompletedTextColor;
        return this;
    }

    public GoodStuffHorizontalStepView setStepViewComplectedTextColor(int complectedTextColor) {
        mComplectedTextColor = complectedTextColor;
        return this;
    }

    public GoodStuffHorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int unCompletedLineColor) {
        mStepsViewIndicator.setUnCompletedLineColor(unCompletedLineColor);
        return this;
    }

    public GoodStuffHorizontalStepView setStepsViewIndicatorCompletedLineColor(int completedLineColor) {
        mStepsViewIndicator.setCompletedLineColor(completedLineColor);
        return this;
    }

    public GoodStuffHorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable defaultIcon) {
        mStepsViewIndicator.setDefaultIcon(defaultIcon);
        return this;
    }

    public GoodStuffHorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable completeIcon) {
        mStepsViewIndicator.setCompleteIcon(completeIcon);
        return this;
    }

    public GoodStuffHorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable attentionIcon) {
        mStepsViewIndicator.setAttentionIcon(attentionIcon);
        return this;
    }

    public GoodStuffHorizontalStepView setTextSize(int textSize) {
        // Zero or negative sizes are ignored and the previous size is kept.
        if (textSize > 0) {
            mTextSize = textSize;
        }
        return this;
    }
    public GoodStuffHorizontalStepView setTextColor(int textColor) {
            mTextColor = textColor;
        return this;
    }

    /**
     * Set the position whose label is shown
     */
    public GoodStuffHorizontalStepView setCompletingPosition(int completingPosition) {
        this.mComplectingPosition = completingPosition;
        return this;
    }

    @Override
    public void onDrawIndicator() {
        if (mTextContainer != null) {
            // Clears the labels from the previous draw first; otherwise each redraw would stack
            // another full set.
            mTextContainer.removeAllViews();
            List<Float> RadiusList = mStepsViewIndicator.getCircleCenterPointPositionList();
            //校验数值
            if (mStepBeanList != null && RadiusList != null && RadiusList.size() > 0) {
                // Reads RadiusList.get(i) for every step, so the indicator must report at least as
                // many center positions as there are steps.
                for (int i = 0; i < mStepBeanList.size(); i++) {
                    mTextView = new TextView(getContext());
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
                    mTextView.setText(mStepBeanList.get(i).getName());
                    mTextView.setIncludeFontPadding(false);
                    mTextView.setPadding(0, 0, 0, 0);
                    mTextView.setGravity(Gravity.CENTER);
                    mTextView.setBackgroundResource(R.drawable.practice_selection_day_icon);
                    // An UNSPECIFIED spec measures the label at its natural size, including the
                    // background drawable, before its width is used for centering.
                    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    mTextView.measure(spec, spec);
                    mTextView.setTextColor(mTextColor);
                    int measuredWidth = mTextView.getMeasuredWidth();
                    int measuredHeight = mTextView.getMeasuredHeight();
                    // Centers the label on its circle: a center at 150 px with a measured width of
                    // 61 gives 150 - 30 = 120, since the halving is integer division.
                    mTextView.setX(RadiusList.get(i) - measuredWidth / 2);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mTextView.setLayoutParams(layoutParams);
                    // Only the label at mComplectingPosition is visible; the rest are GONE but
                    // still added to the container.
                    if (i == mComplectingPosition) {
                        mTextView.setVisibility(VISIBLE);
                    } else {
                        mTextView.setVisibility(GONE);
                    }
                    mTextContainer.addView(mTextView);
                }
            }
        }
    }
}
