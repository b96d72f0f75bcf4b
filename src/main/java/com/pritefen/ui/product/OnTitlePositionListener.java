/*
 * Callbacks that report the measured height of each product-page section.
 */
package com.pritefen.ui.product;

/**
 * 每个模块的高度监听
 */

public interface OnTitlePositionListener {
     void onHeaderHeight(int height);
     void onMaterialHeight(int height);
     void onCommentsHeight(int height);
}
