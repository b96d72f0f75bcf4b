/*
 * Detail-list item that carries a selector order-count entity in data.
 */
package com.pritefen.ui.product.bean;

import com.pritefen.protocol.entity.resp.RespSelectorOrderNumEntity;

public class ProductSelectorNum extends ProductDetailBean {

    public RespSelectorOrderNumEntity.SelctorOrderNumEntity data;
}
