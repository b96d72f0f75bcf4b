/*
 * Draws a Fresco SimpleDraweeView with chosen corners rounded. Each draw renders the image into an
 * offscreen ARGB_8888 bitmap, erases the sliver outside a quarter-ellipse in each corner whose bit
 * is set in mCorners, then copies the bitmap to the screen canvas. Radius and corner flags come
 * from XML attributes; the one-argument constructor reads neither and skips init.
 */
package com.pritefen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.utils.YHDXUtils;

public class CornerImageView extends SimpleDraweeView {
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    private static final int COLORDRAWABLE_DIMENSION = 1;
    private Paint mPaint, mPaint2;
    private int mCorners; //需要圆角的角（位标志）
    private int mRadius; //矩形圆角半径
    private Movie mMovie;
    private long mMovieStart;
    private int roundWidth = 20;//圆角的宽度
    private int roundHeight = 20; //圆角的高度

    Bitmap mBitmap;
    BitmapShader bitmapShader;

    public CornerImageView(Context context) {
        super(context);
    }

    /**
     * Attribute 0 is the radius and attribute 1 the corner bit flags. The radius passes through
     * dip2px and is halved to give both roundWidth and roundHeight.
     */
    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView);
        if (a != null) {
            mRadius = a.getInt(0, 0);
            // Example: if dip2px turns an attribute of 20 into 40 pixels, mRadius, roundWidth and
            // roundHeight all become 20.
            mRadius = YHDXUtils.dip2px(mRadius) / 2;
            mCorners = a.getInt(1, 0);
            roundHeight = mRadius;
            roundWidth = mRadius;
            a.recycle();
        }
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init() {
        // Paint
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        // DST_OUT erases the pixels already drawn wherever a path is filled, so the white colour
        // itself never shows.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mPaint2 = new Paint();
        // A null xfermode gives normal source-over drawing when the finished bitmap is copied.
        mPaint2.setXfermode(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 先绘制到离屏位图上，再擦除需要圆角的角
        mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        // Drawing the parent into the offscreen bitmap lets the erasing paint remove only image
        // pixels, not what lies behind this view.
        super.onDraw(mCanvas);
        // 位标志：8 左上，4 右上，2 右下，1 左下
        if ((mCorners & 8) != 0) {
            drawLeftUp(mCanvas);
        }
        if ((mCorners & 4) != 0) {
            drawRightUp(mCanvas);
        }
        if ((mCorners & 2) != 0) {
            drawRightDown(mCanvas);
        }
        if ((mCorners & 1) != 0) {
            drawLeftDown(mCanvas);
        }

        canvas.drawBitmap(mBitmap, 0, 0, mPaint2);
        mBitmap.recycle();
    }

    /**
     * 左上角圆角
     *
     * @param canvas
     */
    private void drawLeftUp(Canvas canvas) {
        Path path = new Path();
        // With both sizes 20, the path runs from (0,20) to the corner and on to (20,0), then arcs
        // on the oval (0,0,40,40) from its top point, -90 degrees, back to its left point,
        // enclosing only the sliver outside the curve.
        path.moveTo(0, roundHeight);
        path.lineTo(0, 0);
        path.lineTo(roundWidth, 0);
        path.arcTo(new RectF(0, 0, roundWidth * 2, roundHeight * 2), -90, -90);
        path.close();
        canvas.drawPath(path, mPaint);
    }

    /**
     * 右上角圆角
     *
     * @param canvas
     */
    private void drawRightUp(Canvas canvas) {
        Path path = new Path();
        // This mirrors the top-left case: the oval fills the rightmost 2*roundWidth pixels and the
        // arc runs from its top point to its right point at (width, roundHeight).
        path.moveTo(getWidth(), roundHeight);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - roundWidth, 0);
        path.arcTo(new RectF(getWidth() - roundWidth * 2, 0, getWidth(), roundHeight * 2 + 0), -90, 90);
        path.close();
        canvas.drawPath(path, mPaint);
    }

    /**
     * 右下角圆角
     *
     * @param canvas
     */
    private void drawRightDown(Canvas canvas) {
        Path path = new Path();
        // The arc starts at angle 0, the oval's right point (width, height - roundHeight), and
        // ends at its bottom point, closing the bottom-right sliver.
        path.moveTo(getWidth() - roundWidth, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - roundHeight);
        path.arcTo(new RectF(getWidth() - roundWidth * 2, getHeight() - roundHeight * 2, getWidth(), getHeight()), 0, 90);
        path.close();
        canvas.drawPath(path, mPaint);
    }

    /**
     * 左下角
     *
     * @param canvas
     */
    private void drawLeftDown(Canvas canvas) {
        Path path = new Path();
        // The arc runs from the oval's bottom point (roundWidth, height) to its left point,
        // closing the bottom-left sliver.
        path.moveTo(0, getHeight() - roundHeight);
        path.lineTo(0, getHeight());
        path.lineTo(roundWidth, getHeight());
        path.arcTo(new RectF(0, getHeight() - roundHeight * 2, roundWidth * 2 + 0, getHeight()), 90, 90);
        path.close();
        canvas.drawPath(path, mPaint);
    }
}
