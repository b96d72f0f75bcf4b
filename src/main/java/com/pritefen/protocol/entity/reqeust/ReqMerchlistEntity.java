/*
 * Adds no fields, so an instance carries only the BaseRequestEntity state.
 */
package com.pritefen.protocol.entity.reqeust;

/**
 * 门店所有商品分类
 */
public class ReqMerchlistEntity extends BaseRequestEntity {

	public ReqMerchlistEntity() {
		super();

	}
}
