/*
 * Load callback that adds onImageInfo, with T bound to a specific Fresco ImageInfo subtype.
 */
package com.pritefen.common.imageloader;

import com.facebook.imagepipeline.image.ImageInfo;

public interface ImageInfoCallback<T extends ImageInfo> extends ImageLoadCallback {

    void onImageInfo(T imageInfo);

}
