/*
 * Rescales a bitmap to a target size in pixels.
 */
package com.pritefen.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片缩放
 */
public class BitmapToByteUtils {

    /**
     * 把图片缩放到 newWidth × newHeight 像素（宽高各自按比例缩放，不保持原比例）。
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        Matrix matrix = new Matrix();
        // Each axis gets its own factor; for example, 200×100 to 100×100 scales by 0.5 and 1.0.
        // The filter flag smooths the scaled pixels.
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
    }
}
