/*
 * Draws a circular progress ring instead of the standard horizontal bar. onDraw sizes the ring to
 * the smaller side of the view, paints a full light track, then paints the progress arc over it
 * with a sweep gradient between the two colours. The colour setters only store the value and
 * invalidate, so new colours appear on the next draw.
 */
package com.pritefen.ui.task;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 圆环进度条: a grey ring with the progress drawn over it clockwise from the top, shaded from the
 * start colour to the end colour.
 */
public class TaskProgressBar extends ProgressBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mStartColor = Color.GRAY;
    private int mEndColor = Color.GRAY;

    public TaskProgressBar(Context context) {
        this(context, null);
    }

    public TaskProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        // With a max of 100, progress acts as a percentage; onDraw turns it into degrees as 360 *
        // progress / max, so progress 25 gives a 90° arc.
        setMax(100);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgressStartColor(int color) {
        mStartColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        mEndColor = color;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        // The stroke is centred on the oval's edge, so the oval is inset by half a stroke on each
        // side to keep the ring inside the view; a 120x120 view gives a stroke of 10 and an oval
        // from 5 to 115.
        float left = (getWidth() - size + stroke) / 2;
        float top = (getHeight() - size + stroke) / 2;
        mPaint.setStrokeWidth(stroke);
        mOval.set(left, top, left + size - stroke, top + size - stroke);
        // Clears the shader set by the previous draw, which would otherwise paint the track with
        // the gradient.
        mPaint.setShader(null);
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setShader(new SweepGradient(mOval.centerX(), mOval.centerY(), mStartColor, mEndColor));
        canvas.save();
        // drawArc angles start at 3 o'clock, so turning the canvas -90° around the centre starts
        // the arc at the top; the gradient turns with it.
        canvas.rotate(-90, mOval.centerX(), mOval.centerY());
        canvas.drawArc(mOval, 0, 360f * getProgress() / getMax(), false, mPaint);
        canvas.restore();
    }
}
