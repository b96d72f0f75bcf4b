/*
 * Detail-list item that carries the product's specification types in data.
 */
package com.pritefen.ui.product.bean;

import com.pritefen.protocol.entity.resp.RespProductSpecifyType;

public class ProductSpecifyDataBean extends ProductDetailBean{

    public RespProductSpecifyType data;


}
