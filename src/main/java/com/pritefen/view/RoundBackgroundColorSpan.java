/*
 * Replaces its characters with a filled rounded box with the text over it. getSize reports the
 * width so the line leaves room, and draw paints with the line's shared Paint, restoring its
 * colour afterwards.
 */
package com.pritefen.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its characters as a tag: text in one colour on a rounded box of another.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int mBgColor;
    private final int mTextColor;
    /**
     * Integer.MAX_VALUE means the whole span.
     */
    private final int mLength;

    /**
     * The first length characters of the span are drawn on the box.
     */
    public RoundBackgroundColorSpan(int bgColor, int textColor, int length) {
        mBgColor = bgColor;
        mTextColor = textColor;
        mLength = length;
    }

    /**
     * Takes the text colour first, the reverse of the three-argument form, and covers the whole
     * span.
     */
    public RoundBackgroundColorSpan(int textColor, int bgColor) {
        this(bgColor, textColor, Integer.MAX_VALUE);
    }

    /**
     * Adds in long so that start plus Integer.MAX_VALUE cannot overflow; start 3, end 8 and length
     * 2 give 5.
     */
    private int end(int start, int end) {
        return (int) Math.min(end, (long) start + mLength);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves 0.6 of the text size beyond the text. At size 40 with 80px of text that is
        // 104px; the box takes 100px, leaving a 4px gap.
        return (int) (paint.measureText(text, start, end(start, end)) + paint.getTextSize() * 0.6f);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its colour is saved here and put back
        // at the end.
        int color = paint.getColor();
        float width = paint.measureText(text, start, end(start, end)) + paint.getTextSize() * 0.5f;
        float radius = paint.getTextSize() / 4;
        paint.setColor(mBgColor);
        // The box runs from ascent to descent around the baseline y.
        canvas.drawRoundRect(new RectF(x, y + paint.ascent(), x + width, y + paint.descent()), radius, radius, paint);
        paint.setColor(mTextColor);
        // The text is inset by a quarter of the text size, which centres it in the extra half-size
        // width. Characters past the length are neither sized nor drawn.
        canvas.drawText(text, start, end(start, end), x + paint.getTextSize() * 0.25f, y, paint);
        paint.setColor(color);
    }
}
