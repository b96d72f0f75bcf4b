package com.pritefen.ui.shopdialog.callback;

import com.pritefen.protocol.entity.resp.RespProductSpecifyType;

/**
 * 作用：更新商品数量的加减
 */

public interface SpecGoodNumListener {

    /**
     * @param intgMerchTypeListBean
     * @param isIncrease 是否增加
     */
    void isIncrease(RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean, boolean isIncrease);
}
