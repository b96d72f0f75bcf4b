/*
 * Draws 27 index letters in equal-height rows and maps each touch back to a row index through the
 * same height split. mChoose holds the touched row, which is drawn in the highlight colour and
 * reset to -1 when the finger lifts. The listener hears only changes of row, not every move.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pritefen.utils.YHDXUtils;

/**
 * Vertical index of "#" and A to Z beside the city list. Touching or sliding over it reports the
 * letter under the finger whenever it changes.
 */
public class LetterListView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;
    /**
     * -1 means no row is touched.
     */
    private int mChoose = -1;

    public LetterListView(Context context) {
        this(context, null);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(YHDXUtils.dip2px(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#991F5C") : Color.parseColor("#666666"));
            // Placing the baseline at three quarters of the row puts the text near the row's
            // middle. For example, a height of 540 gives 20px rows, and the "A" row's baseline
            // falls at 35.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight * 0.75f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, height 540 and y 45 give 45 / 540 * 27 = 2.25, cast down to row 2, which is
        // "B".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger clears the highlight without calling the listener.
                mChoose = -1;
                invalidate();
                break;
            default:
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Always true, so the view keeps receiving the whole gesture, including moves outside its
        // bounds.
        return true;
    }
}
