/*
 * A RelativeLayout that clips its children's drawing to a rounded rectangle with a 5dp corner
 * radius, rebuilt on every draw pass.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pritefen.utils.YHDXUtils;

/**
 * RelativeLayout whose content is clipped to rounded corners.
 */
public class RoundRelativeLayout extends RelativeLayout {

    private final Path mPath = new Path();
    private final float mRadius;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = YHDXUtils.dip2px(5);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Rebuilt on each pass so the shape follows size changes.
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
        // The clip sits between save and restore, so it affects only the children and not later
        // drawing. The layout's own background is drawn before dispatchDraw and is not clipped.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
