/*
 * Carries one coupon code string, stored exactly as passed.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqGiftCardExchangeEntity   extends BaseRequestEntity{

	public String couponCode;

	public ReqGiftCardExchangeEntity(String couponCode) {
		super();
		this.couponCode = couponCode;
	}
	
}
