/*
 * Draws a ring with a small label above the centre and the rank below it. Both text sizes come
 * from the ring's radius, so the text scales with the view. setStatus replaces the two strings and
 * requests a redraw.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pritefen.protocol.entity.resp.RespTasklimitEntity;

/**
 * Circle of a timed task showing the user's rank: the current rank while the task runs, the final
 * one after it ended, "--" without a rank.
 */
public class TaskMarketView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mLabel = "当前排名";
    private String mRank = "--";

    public TaskMarketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStatus(RespTasklimitEntity.TaskEntity entity) {
        // actionStatus 0 reads as current and any other value as final. A rank of 0 or below shows
        // "--".
        mLabel = entity.actionStatus == 0 ? "当前排名" : "最终排名";
        mRank = entity.rank > 0 ? String.valueOf(entity.rank) : "--";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the 4px stroke width keeps the ring inside the view. Example: a 200 by 160
        // view gives centre (100, 80), radius 76, label text about 25px, and rank text about 51px
        // with its baseline at 118.
        float radius = Math.min(cx, cy) - 4;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.parseColor("#991F5C"));
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(radius / 3);
        mPaint.setColor(Color.parseColor("#666666"));
        canvas.drawText(mLabel, cx, cy - radius / 4, mPaint);
        mPaint.setTextSize(radius / 1.5f);
        mPaint.setColor(Color.parseColor("#991F5C"));
        canvas.drawText(mRank, cx, cy + radius / 2, mPaint);
    }
}
