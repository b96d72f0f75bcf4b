/*
 * GridView that always measures tall enough to show all of its rows, and can draw divider lines
 * between cells after the children are drawn. The column count is worked out from the widths of
 * the grid and its first child. The line colour is a colour resource id, resolved when drawing,
 * and width is a dp inset applied to both ends of each vertical line.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.pritefen.R;
import com.pritefen.utils.DisplayMetricsUtils;

public class MyGridView extends GridView {

    /**
     * Holds a colour resource id, not an ARGB value, because dispatchDraw passes it to getColor.
     * setLineColor must be given a resource id as well.
     */
    private int mLineColor = R.color.common_line_gray;
    private boolean mLineEnable;
    public int width = 0;

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setLineEnable(boolean enable) {
        this.mLineEnable = enable;
    }

    public void setLineColor(int color) {
        this.mLineColor = color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // AT_MOST with a very large size lets the grid take the full height of all rows instead of
        // scrolling. Shifting right by 2 keeps the size clear of the two high bits that
        // MeasureSpec uses for the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mLineEnable) return;

        View firstChild = getChildAt(0);
        // nothing to draw for an empty grid
        if (firstChild == null || firstChild.getWidth() == 0) return;
        // Columns are inferred from widths: a 1080 px grid with 360 px cells gives 3. A child
        // wider than the grid gives 0, and nothing is drawn.
        int column = getWidth() / firstChild.getWidth();
        if (column == 0) return;
        int childCount = getChildCount();
        Paint localPaint = new Paint();
        localPaint.setStyle(Paint.Style.STROKE);
        localPaint.setColor(getContext().getResources().getColor(mLineColor));

        for (int i = 0; i < childCount; i++) {
            View cellView = getChildAt(i);
            // The last cell of a row gets only a bottom line, so no vertical line appears on the
            // grid's right edge.
            if ((i + 1) % column == 0) {
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(),
                        cellView.getBottom(), localPaint);
            } else if ((i + 1) > (childCount - (childCount % column))) {
                canvas.drawLine(cellView.getRight(), cellView.getTop() + DisplayMetricsUtils.dip2px(width),
                        cellView.getRight(), cellView.getBottom() - DisplayMetricsUtils.dip2px(width), localPaint);
            } else {
                // Inner cells get a right line inset by the dp width at top and bottom, plus a
                // full bottom line.
                canvas.drawLine(cellView.getRight(), cellView.getTop() + DisplayMetricsUtils.dip2px(width),
                        cellView.getRight(), cellView.getBottom() - DisplayMetricsUtils.dip2px(width), localPaint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(),
                        cellView.getBottom(), localPaint);
            }
        }
        // Fills the empty slots of a short last row with vertical lines. With 7 cells in 3
        // columns, 3 - 1 = 2 lines are drawn, at the last cell's right edge and one cell width
        // further right.
        if (childCount % column != 0) {
            for (int j = 0; j < (column - childCount % column); j++) {
                View lastView = getChildAt(childCount - 1);
                canvas.drawLine(lastView.getRight() + lastView.getWidth() * j, lastView.getTop() + DisplayMetricsUtils.dip2px(width),
                        lastView.getRight() + lastView.getWidth() * j, lastView.getBottom() - DisplayMetricsUtils.dip2px(width), localPaint);
            }
        }
    }
}
