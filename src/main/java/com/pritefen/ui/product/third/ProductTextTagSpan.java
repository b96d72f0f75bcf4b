/*
 * Replaces a run of text with a tag: a rounded rectangle in a fixed background colour, with the
 * text centered on it in its own size and colour. getSize measures the text at the tag's size and
 * stores the total width in mSize. draw then paints the background and the text from that width,
 * so it relies on getSize having run for the same text first. The optional moveType shifts the tag
 * left and shrinks its reported width by the same amount.
 */
package com.pritefen.ui.product.third;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;

/**
 * 文本标签
 */
public class ProductTextTagSpan extends ReplacementSpan {

    private int mTextSizePx;
    private int mTextColor;
    private int mRadiusPx;
    private int mRightMarginPx;
    private int mSize;//标签整体的宽度

    private int backgroundColor;
    private int topPadding = YHDXUtils.dip2px(4);
    private int leftPadding = YHDXUtils.dip2px(5);
    private int boardWidth = YHDXUtils.dip2px(0.5f);
    private Rect rect = new Rect();
    /**
     * This stays at 0 px unless the constructor selects 3 or 4 dp.
     */
    private int moveToLeft = YHDXUtils.dipToPixels(0);

    /**
     * @param textColor    字体颜色 十进制数为int类型
     * @param textSize     字体大小 /px
     * @param radius       标签的圆角 /px
     * @param rightMargin, 右侧的边距
     * @param moveType 将标签往左移动的类型 3 移动3dp，4 移动4dp，其他不移动
     */
    public ProductTextTagSpan(int textColor, int textSize, int radius, int rightMargin, int moveType) {
        this.mTextColor = textColor;
        this.mTextSizePx = textSize;
        this.mRadiusPx = radius;
        this.mRightMarginPx = rightMargin;
        if (moveType == 3) {
            moveToLeft = YHDXUtils.dipToPixels(3);
        } else if (moveType == 4) {
            moveToLeft = YHDXUtils.dipToPixels(4);
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        float hostTextSize = paint.getTextSize();
        paint.setTextSize(mTextSizePx);
        // Example: text measuring 40 px, with rightMargin 8, boardWidth 1 and moveToLeft 6, gives
        // 40 + 8 + 2 - 6 = 44. fm is left unchanged, so the span does not change the line's
        // height.
        mSize = (int) paint.measureText(text, start, end) + mRightMarginPx + 2 * boardWidth -moveToLeft;
        // The host size is restored because the same Paint is shared with the rest of the line.
        paint.setTextSize(hostTextSize);
        return mSize;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        drawTagText(canvas, text, start, end, x, y, paint);
    }

    //填充文字
    private void drawTagText(Canvas canvas, CharSequence text, int start, int end, float startX, int y, Paint paint) {

        paint.setTextSize(mTextSizePx);
        paint.setColor(mTextColor);
        paint.setAntiAlias(true);
        //绘制文字
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // This is the horizontal center of the tag area without the right margin; it is moved left
        // by moveToLeft just before drawing.
        int tagStartX = (int) startX + (mSize - mRightMarginPx) / 2;
        int tagStartY = (y - metricsInt.descent - metricsInt.ascent) / 2 + metricsInt.descent;

        //填充背景色
        String mText = text.subSequence(start, end).toString();
        if (rect != null) {
            paint.getTextBounds(mText, 0, mText.length(), rect);
        }
        // This is half the gap between the measured width and the text's tight bounds, and it
        // insets the background to the glyphs.
        int btW = (mSize - mRightMarginPx - this.rect.width()) / 2;

        paint.setColor(AppContext.getApp().getResources().getColor(R.color.color_515151));

        paint.setColor(ResourcesUtil.getResourcesColor(R.color.color_ffed8c));
        // The background spans the glyph bounds plus leftPadding and boardWidth on each side. It
        // reaches topPadding above the ascent and a quarter of topPadding below the baseline, and
        // it shifts left by moveToLeft just as the text does.
        RectF background = new RectF(startX + btW - leftPadding - boardWidth - moveToLeft, y + metricsInt.ascent - topPadding,
                startX + mSize - mRightMarginPx - btW + leftPadding + boardWidth - moveToLeft, y + topPadding / 4);

        RectF tagText = new RectF(startX + btW - leftPadding, y + metricsInt.ascent,
                startX + mSize - mRightMarginPx - btW, y + leftPadding);

        canvas.drawRoundRect(background, mRadiusPx, mRadiusPx, paint);
        paint.setTextSize(mTextSizePx);
        paint.setColor(mTextColor);
        paint.setAntiAlias(true);
        //绘制文字
        paint.setTextAlign(Paint.Align.CENTER);
        tagStartX = tagStartX - moveToLeft;//向左边移动一点距离
        canvas.drawText(mText, tagStartX, tagStartY, paint);

    }

    /**
     * 空心矩形带圆角
     */
    private void drawTagRect(Canvas canvas, float startX, int y, Paint paint) {
        paint.setColor(mTextColor);
        paint.setAntiAlias(true);
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        float width = paint.getStrokeWidth();
        RectF rectF = new RectF(startX, y + metricsInt.ascent, startX + mSize - mRightMarginPx, y + metricsInt.descent);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rectF, mRadiusPx, mRadiusPx, paint);
    }
}
