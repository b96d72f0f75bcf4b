/*
 * Lays out and paints a step indicator from a list of StepBean. The circle centres depend on the
 * step list, the inset from setPaddingLeft and the view width. They are recomputed whenever any of
 * these changes, and stay empty until there is at least one step and a non-zero width. onDraw only
 * reads that centre list and the step states. The same list is handed out live through
 * getCircleCenterPointPositionList, for the draw listener to position labels after each frame.
 */
package com.pritefen.ui.mypage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of step circles joined by lines. Completed steps get the complete icon, the
 * current step the attention icon and later steps the default icon; the line up to the current
 * step uses the completed colour. After each draw the listener is told, so it can place labels
 * over getCircleCenterPointPositionList().
 */
public class GoodStuffHorizontalStepViewIndicator extends View {

    public interface OnDrawIndicatorListener {
        void onDrawIndicator();
    }

    /**
     * Circle radius of 8dp. The measured height is its diameter plus vertical padding; at density
     * 2 that is 32px plus padding.
     */
    private final int mCircleRadius = YHDXUtils.dip2px(8);
    private final Paint mCompletedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnCompletedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mPaddingLeft;
    private List<StepBean> mSteps = new ArrayList<>();
    private List<Float> mCircleCenterPointPositionList = new ArrayList<>();
    private Drawable mDefaultIcon;
    private Drawable mCompleteIcon;
    private Drawable mAttentionIcon;
    private OnDrawIndicatorListener mOnDrawListener;

    public GoodStuffHorizontalStepViewIndicator(Context context) {
        this(context, null);
    }

    public GoodStuffHorizontalStepViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCompletedPaint.setStrokeWidth(YHDXUtils.dip2px(2));
        mUnCompletedPaint.setStrokeWidth(YHDXUtils.dip2px(2));
        // Default colours: opaque white for completed, and the same white at 0x66 alpha (about 40%
        // opacity) for steps still to come.
        mCompletedPaint.setColor(0xFFFFFFFF);
        mUnCompletedPaint.setColor(0x66FFFFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mCircleRadius * 2 + getPaddingTop() + getPaddingBottom();
        // The width takes whatever the parent offers; the height asks for one circle's diameter,
        // bounded by the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres are spread across getWidth(), so they must be recomputed whenever the size
        // changes.
        computeCenters();
    }

    /**
     * Centres spread evenly between paddingLeft + radius and width - paddingLeft - radius.
     */
    private void computeCenters() {
        mCircleCenterPointPositionList.clear();
        int count = mSteps.size();
        // The list is cleared first, so with no steps or before layout there are no centres, and
        // onDraw draws nothing and still calls the listener.
        if (count == 0 || getWidth() == 0) {
            return;
        }
        float start = mPaddingLeft + mCircleRadius;
        float end = getWidth() - mPaddingLeft - mCircleRadius;
        for (int i = 0; i < count; i++) {
            // For example, width 300, inset 10 and radius 16 give start 26 and end 274. Three
            // steps land at 26, 150 and 274, and a single step is centred at 150.
            mCircleCenterPointPositionList.add(count == 1 ? (start + end) / 2 : start + (end - start) * i / (count - 1));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // Each segment runs from the edge of circle i to the edge of circle i+1. Its paint follows
        // step i+1, so the segment leading into the current step is drawn in the completed colour
        // and segments into undone steps in the uncompleted colour.
        for (int i = 0; i < mCircleCenterPointPositionList.size() - 1; i++) {
            Paint paint = mSteps.get(i + 1).getState() == StepBean.STEP_UNDO ? mUnCompletedPaint : mCompletedPaint;
            canvas.drawLine(mCircleCenterPointPositionList.get(i) + mCircleRadius, centerY,
                    mCircleCenterPointPositionList.get(i + 1) - mCircleRadius, centerY, paint);
        }
        for (int i = 0; i < mCircleCenterPointPositionList.size(); i++) {
            int state = mSteps.get(i).getState();
            // Any state other than completed or current, including STEP_UNDO, takes the default
            // icon.
            Drawable icon = state == StepBean.STEP_COMPLETED ? mCompleteIcon
                    : state == StepBean.STEP_CURRENT ? mAttentionIcon : mDefaultIcon;
            float x = mCircleCenterPointPositionList.get(i);
            // Without an icon for that state, a circle of the same radius is painted instead, in
            // the colour that matches the step's state.
            if (icon != null) {
                icon.setBounds((int) (x - mCircleRadius), (int) (centerY - mCircleRadius),
                        (int) (x + mCircleRadius), (int) (centerY + mCircleRadius));
                icon.draw(canvas);
            } else {
                canvas.drawCircle(x, centerY, mCircleRadius, state == StepBean.STEP_UNDO ? mUnCompletedPaint : mCompletedPaint);
            }
        }
        if (mOnDrawListener != null) {
            // Called after every draw, by which time the centres are final for this size, so the
            // listener can read them to place labels.
            mOnDrawListener.onDrawIndicator();
        }
    }

    public List<Float> getCircleCenterPointPositionList() {
        // The live list, not a copy; it is cleared and refilled on every recompute.
        return mCircleCenterPointPositionList;
    }

    public void setStepNum(List<StepBean> steps) {
        // A null list becomes an empty one. The given list is kept by reference, not copied.
        mSteps = steps == null ? new ArrayList<StepBean>() : steps;
        computeCenters();
        requestLayout();
        invalidate();
    }

    public void setPaddingLeft(float paddingLeft) {
        // This inset is applied to both ends and is separate from the View's own padding.
        mPaddingLeft = paddingLeft;
        computeCenters();
        invalidate();
    }

    public void setUnCompletedLineColor(int unCompletedLineColor) {
        // The colour setters and icon setters below do not invalidate; the change appears on the
        // next redraw.
        mUnCompletedPaint.setColor(unCompletedLineColor);
    }

    public void setCompletedLineColor(int completedLineColor) {
        mCompletedPaint.setColor(completedLineColor);
    }

    public void setDefaultIcon(Drawable defaultIcon) {
        mDefaultIcon = defaultIcon;
    }

    public void setCompleteIcon(Drawable completeIcon) {
        mCompleteIcon = completeIcon;
    }

    public void setAttentionIcon(Drawable attentionIcon) {
        mAttentionIcon = attentionIcon;
    }

    public void setOnDrawListener(OnDrawIndicatorListener onDrawListener) {
        mOnDrawListener = onDrawListener;
    }
}
