/*
 * Home list item wrapping promotion data; the no-arg constructor tags it ITEM_PROMOTION, which is
 * 5.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class HomePromotionBean extends HomeBean implements Serializable {
    public RespPromotionEntity.DataBean data;

    public HomePromotionBean() {
        setItemType(HomeBean.ITEM_PROMOTION);
    }
}
