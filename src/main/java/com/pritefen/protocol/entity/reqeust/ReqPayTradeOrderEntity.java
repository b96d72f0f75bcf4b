/*
 * Carries the inputs for placing an order as public strings, including the id lists and gift card
 * money. With no constructor, each field starts null until it is assigned.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqPayTradeOrderEntity  extends  BaseRequestEntity{
    public String	addressId;
    public String	suborderListStr;
    public String	merchandiseId;
    public String	recommendUserId;
    public String	orderType;
    public String	giftCardIds;
    public String	giftCardMoney;
    public String	userCouponId;


}
