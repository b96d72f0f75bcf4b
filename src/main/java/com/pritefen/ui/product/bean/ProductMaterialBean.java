/*
 * Serializable detail-list item that wraps one material response entity in data.
 */
package com.pritefen.ui.product.bean;

import com.pritefen.protocol.entity.resp.RespProductDetailMaterialEntity;

import java.io.Serializable;

public class ProductMaterialBean extends ProductDetailBean implements Serializable {

    public RespProductDetailMaterialEntity data;

}
