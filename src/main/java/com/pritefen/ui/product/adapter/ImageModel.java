/*
 * Holds one image URI string, which is null until it is set.
 */
package com.pritefen.ui.product.adapter;

/**
 * 图集中的一张图: 网络地址或本地文件路径.
 */
public class ImageModel {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
