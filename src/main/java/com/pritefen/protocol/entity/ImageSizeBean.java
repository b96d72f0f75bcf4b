/*
 * Carries an image's width, height, corner radius and default resource for image display.
 */
package com.pritefen.protocol.entity;

import com.pritefen.utils.YHDXUtils;

public class ImageSizeBean {

    public int width;
    public int height;
    public int radius;
    public int defaultResource;

    /**
     * Radius and defaultResource stay 0 with this constructor.
     */
    public ImageSizeBean(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Width and height are stored as given, but radius is passed through YHDXUtils.dip2px before
     * it is stored, so the field does not hold the raw argument.
     */
    public ImageSizeBean(int width, int height, int radius) {
        this.width = width;
        this.height = height;
        this.radius = YHDXUtils.dip2px(radius);
    }

    public ImageSizeBean(int width, int height, int radius, int defaultResource) {
        this.width = width;
        this.height = height;
        this.radius = YHDXUtils.dip2px(radius);
        this.defaultResource = defaultResource;
    }
}
