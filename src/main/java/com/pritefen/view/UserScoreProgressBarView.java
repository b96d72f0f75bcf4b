/*
 * initScoreProgressBar loads the levels, score and task into UserScoreProgressData and, if it
 * reports something to draw, starts mGrow on the main thread. mGrow steps the current progress by
 * one per frame, scrolls the supplied HorizontalScrollView to follow it and redraws. onMeasure and
 * onDraw read their sizes and positions from the same data object.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.protocol.entity.TaskAwardEntity;
import com.pritefen.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.utils.UserScoreProgressData;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * Award levels of a task on a bar, one node per level with its amount, filled up to the user's
 * score. The fill grows from the progress seen last time (kept per task) to the current one,
 * scrolling its end into view.
 */
public class UserScoreProgressBarView extends View {

    private final UserScoreProgressData mData = new UserScoreProgressData();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private HorizontalScrollView mScrollView;
    /**
     * Holds the result of setData. While it is false the view is gone, measures 0 wide and draws
     * nothing.
     */
    private boolean mReady;
    private final Runnable mGrow = new Runnable() {
        @Override
        public void run() {
            int current = mData.getCurrentProgress();
            if (current < mData.getMyLevelProgress()) {
                mData.setCurrentProgress(current + 1);
                // One step every 16ms, so a gap of 120 steps takes about two seconds.
                mHandler.postDelayed(this, 16);
            } else {
                // Written only once the target is reached. If the view detaches earlier, the
                // runnable is cancelled and the stored value keeps the older progress.
                SharedPreferencesUtils.setParam("the_task_id_score_" + mData.mEntity.id, mData.getMyLevelProgress());
            }
            if (mScrollView != null) {
                // Keeps the end of the fill centred. With its x at 500 and a 360-wide scroll view
                // it scrolls to 320; near the start the clamp holds it at 0.
                mScrollView.scrollTo(Math.max(0, mData.getCurrentProgressX() - mScrollView.getWidth() / 2), 0);
            }
            invalidate();
        }
    };

    public UserScoreProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(YHDXUtils.dip2px(11));
    }

    public void initScoreProgressBar(List<TaskAwardEntity> levels, HorizontalScrollView scrollView, int score,
                                     RespTasklimitEntity.TaskEntity entity) {
        // Cancels a growth still running from an earlier call, so two runnables never step the
        // same data.
        mHandler.removeCallbacks(mGrow);
        mScrollView = scrollView;
        mReady = mData.setData(levels, score, entity);
        setVisibility(mReady ? VISIBLE : GONE);
        requestLayout();
        if (mReady) {
            mHandler.post(mGrow);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One node spacing is added on each side of the bar so the first and last nodes and their
        // labels are not cut off.
        int width = mReady ? mData.getProgressBarWidth() + mData.getNodeAverageWith() * 2 : 0;
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), YHDXUtils.dip2px(50));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mReady) {
            return;
        }
        float start = mData.getNodeAverageWith();
        float y = getHeight() / 3f;
        mPaint.setStrokeWidth(YHDXUtils.dip2px(4));
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawLine(start, y, start + mData.getProgressBarWidth(), y, mPaint);
        mPaint.setColor(Color.parseColor("#991F5C"));
        // The fill is capped at the bar's length even if the progress x goes past it.
        canvas.drawLine(start, y, start + Math.min(mData.getCurrentProgressX(), mData.getProgressBarWidth()), y, mPaint);
        List<TaskAwardEntity> levels = mData.getmLevelList();
        for (int i = 0; i < levels.size(); i++) {
            float x = start + i * mData.getLevelSpacing();
            // A node is coloured once the score reaches its amount, regardless of how far the
            // animated fill has got.
            boolean reached = mData.mScore >= levels.get(i).amount;
            mPaint.setColor(Color.parseColor(reached ? "#991F5C" : "#CCCCCC"));
            canvas.drawCircle(x, y, YHDXUtils.dip2px(6), mPaint);
            mPaint.setColor(Color.parseColor("#666666"));
            canvas.drawText(String.valueOf(levels.get(i).amount), x, getHeight() * 0.85f, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mGrow);
        super.onDetachedFromWindow();
    }
}
