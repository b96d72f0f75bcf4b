/*
 * Carries a user coupon ID and a page number p in private fields.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqGiftCardDetailEntity extends BaseRequestEntity {

	
	private String usercouponId;
	private String size;
	private int p;
	
	
	public ReqGiftCardDetailEntity(String usercouponId,int p) {
		super();
		this.usercouponId = usercouponId;
		this.p=p;
		// Size is not a constructor argument and is always the string "10", not a number.
		this.size="10";
	}
	
}
