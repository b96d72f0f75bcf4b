/*
 * Holds every order and payment choice as a public field and has no constructor, so callers set
 * only what they need. Any string left unset stays null and any int stays 0, so isAgree keeps its
 * default 0 until set to 1.
 */
package com.pritefen.protocol.entity.reqeust;

/**
 * 单个商品下单
 *
 */
public class ReqPayOrderEntity extends BaseRequestEntity {

	public String merchandiseId;
	public String addressId;
	public String recommendUserId;
	public String vipRecommendUserId;
	public String realNameId;
	
	public String orderType;
	public int isSuperMemberMerchandise;  //1是，0否
	/**
	 * Holds all sub-orders as a single string, and nothing in this class builds that string from
	 * SuborderList objects.
	 */
	public String suborderListStr;
	public String encryptPd;
	public String userCouponId;
	public String gold;
	public int payType;
	public String giftCardIds;
	public String giftCardMoney;
	public int orderSource;
	public int isAgree;  // 是否同意跨境转运订单规则,0是默认,1是同意
	public int isForeignGood;


	/**
	* 下多笔订单时使用
	*/

	public class SuborderList {
		public String grouponId;//	参团的id
		public String merchTypeId;//   商品卖家供货Id
		public String quantity;//   购买数量
		public String grouponRuleId;//   团购规则
	}

}
