package com.pritefen.ui.product;

import com.pritefen.ui.product.third.ProductTopIndicator;

import java.util.List;

/**
 * 接口数据大小
 */

public interface OnTopIndicatorListener {
    //模块长度
     void onIndicatorSize(List<ProductTopIndicator> indicators);
}
