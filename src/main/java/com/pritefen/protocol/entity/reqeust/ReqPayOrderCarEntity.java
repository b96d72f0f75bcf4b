/*
 * Holds payment choices such as coupon, gold, pay type and gift cards, and has no constructor, so
 * callers assign the fields directly.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqPayOrderCarEntity extends BaseRequestEntity {
	public String encryptPd;
	public String couponId;
	public String gold;
	public int payType;
	public String giftCardIds;
	public String giftCardMoney;
	public String merchTypes;
}
