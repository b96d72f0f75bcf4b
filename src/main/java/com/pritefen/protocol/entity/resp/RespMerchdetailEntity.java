/*
 * Holds a single ProductDetailsEntity as its data payload.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.ProductDetailsEntity;

/**
 *
 * 商品详情
 *
 */
public class RespMerchdetailEntity extends BaseResp {


    public ProductDetailsEntity data;
}
