/*
 * ImageView that also draws a caller-supplied bitmap at a pixel offset on top of its normal image
 * content.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PortionImageView extends ImageView {
    /**
     * The last bitmap from setBitmapShow; it is drawn on every onDraw once set.
     */
    private Bitmap showPic = null;
    private int startX = 0;
    private int startY = 0;

    public PortionImageView(Context context) {
        super(context);
    }

    public PortionImageView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The normal image is drawn first, so the bitmap is painted over it.
        super.onDraw(canvas);
        if (showPic != null) {
            // The offset is the bitmap's top-left corner in view pixels. For example, startX = -50
            // shifts it left, so its leftmost 50 pixels fall outside the view and only a portion
            // shows.
            canvas.drawBitmap(showPic, startX, startY, null);
        }
    }


    public void setBitmapShow(Bitmap picture,int startX,int startY) {
        // A null bitmap is ignored, so the previous bitmap and offset stay in place.
        if(picture==null) return;
        showPic = picture;
        this.startX = startX;
        this.startY = startY;
        // postInvalidate can be called from any thread and schedules a redraw that applies the new
        // bitmap.
        postInvalidate();
    }
}
