/*
 * Carries one int priceType, which the constructor stores unchecked.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqHomePromotionEntity extends BaseRequestEntity {

	public int priceType;
	
	public ReqHomePromotionEntity(int priceType) {
		super();
		this.priceType = priceType;
	}

}
