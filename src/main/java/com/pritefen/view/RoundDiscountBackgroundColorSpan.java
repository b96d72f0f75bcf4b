/*
 * Works like the filled tag span but strokes the rounded box instead of filling it, and always
 * covers the whole span. draw borrows the line's Paint and restores its colour and style.
 */
package com.pritefen.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its characters as a discount tag: text inside a rounded outline of the box colour.
 */
public class RoundDiscountBackgroundColorSpan extends ReplacementSpan {

    private final int mTextColor;
    private final int mBgColor;

    public RoundDiscountBackgroundColorSpan(int textColor, int bgColor) {
        mTextColor = textColor;
        mBgColor = bgColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The same 0.6 × text size allowance: the box uses 0.5 of it and the rest is a gap after
        // the tag.
        return (int) (paint.measureText(text, start, end) + paint.getTextSize() * 0.6f);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        // Style is saved as well as colour, because the outline switches the shared paint to
        // STROKE.
        Paint.Style style = paint.getStyle();
        float width = paint.measureText(text, start, end) + paint.getTextSize() * 0.5f;
        float radius = paint.getTextSize() / 4;
        paint.setColor(mBgColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(new RectF(x, y + paint.ascent(), x + width, y + paint.descent()), radius, radius, paint);
        // The style goes back before the text is drawn, so the characters are filled, not
        // outlined.
        paint.setStyle(style);
        paint.setColor(mTextColor);
        // An inset of a quarter of the text size centres the text in the box.
        canvas.drawText(text, start, end, x + paint.getTextSize() * 0.25f, y, paint);
        paint.setColor(color);
    }
}
