/*
 * A plain mutable holder of three public fields with no logic; callers read and write the fields
 * directly.
 */
package com.pritefen.ui.product.third;

/**
 * 点开之后 上面显示的标签
 */

public class ProductTopIndicator {
    /*
     * 是否展示
     * */
    public boolean isShow;
    /*
     * 是否在FLowTag中存在
     * */
    public boolean isExit;
    public int topType;
}
