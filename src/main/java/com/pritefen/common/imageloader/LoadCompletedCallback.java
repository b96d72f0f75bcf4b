package com.pritefen.common.imageloader;

/**
 * Told when loadNetImage has set the image, with the view's {width, height} as laid out.
 */
public interface LoadCompletedCallback extends ImageLoadCallback {
    void loadCompleted(boolean success, int[] size);
}
