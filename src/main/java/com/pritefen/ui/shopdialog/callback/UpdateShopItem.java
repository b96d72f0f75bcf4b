/*
 * Callbacks that report spec-selection changes: the pressed tags with the size map, the current
 * item, and the whole item list with its selected quantities. ShopDialogBottomView implements all
 * three to recompute its buttons.
 */
package com.pritefen.ui.shopdialog.callback;

import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.shopdialog.bean.PressCurrentEntity;

import java.util.List;

public interface UpdateShopItem {

    /**
     * 选中的项
     * @param pressCurrentEntities
     * @param mSizeMapList
     */
    void updateSelectedItem(List<PressCurrentEntity> pressCurrentEntities, List<RespProductSpecifyType.SizeMapInfoBean> mSizeMapList);

    /**
     * 更新当前商品
     * @param intgMerchTypeListBean
     */
    void updateItem(RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean);

    /**
     * 更新整个集合对象的 选中数量
     * @param intgList
     */
    void updateIntgList(List<RespProductSpecifyType.IntgMerchTypeListBean> intgList);
 }
