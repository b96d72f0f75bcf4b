package com.pritefen.engine;

import android.graphics.Bitmap;

/**
 * Holds the last share image drawn on screen (the mini-program share card), replacing any
 * earlier one.
 */
public class ShareBitmapEngine {
    private Bitmap mBitmap;
    private volatile static ShareBitmapEngine mInstance;

    private ShareBitmapEngine() {
    }

    public static ShareBitmapEngine getInstance() {
        if (mInstance == null) {
            synchronized (ShareBitmapEngine.class) {
                if (mInstance == null) {
                    mInstance = new ShareBitmapEngine();
                }
            }
        }
        return mInstance;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
