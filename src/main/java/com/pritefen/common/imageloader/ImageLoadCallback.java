/*
 * Empty marker interface; ImageInfoCallback extends it to add the image-info hook.
 */
package com.pritefen.common.imageloader;

public interface ImageLoadCallback {
}
