/*
 * Callbacks through which a product screen is told to refresh with an activity, a product and a
 * merchandise id, and through which it receives specification data.
 */
package com.pritefen.ui.product.third;

import android.app.Activity;

import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;

public interface ProductListener {

    void onProductRefresh(Activity activity, Product product, String merchandiseId);


    /**
     * 处理规格数据
     *
     */
    void onSpecifyData(RespProductSpecifyType specify);

}
