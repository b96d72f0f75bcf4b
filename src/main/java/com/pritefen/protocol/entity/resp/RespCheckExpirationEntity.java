/*
 * Response whose data reports membership expiry text, time left, a title and two reminder strings;
 * CheckExpiration can also write itself back out as JSON-shaped text through toString.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * 获取是否会员信息
 * 
 * */
public class RespCheckExpirationEntity extends BaseResp {

	/**
	 * data : {"expiredTime":"2016.01.08","leftTime":"-17.52","vipTitle":"体验小伙伴"}
	 */
	public CheckExpiration data;


	public class CheckExpiration implements Serializable {
		/**
		 * expiredTime : 2016.01.08
		 * leftTime : -17.52
		 * vipTitle : 体验小伙伴
		 */

		public String expiredTime = ""; //会员过期时间
		/**
		 * Signed text; the sample "-17.52" is negative.
		 */
		public String leftTime = ""; //会员过期剩余时间
		public String backgroundImg = ""; //弹框背景图
		public String vipTitle = "";//会员标题
		public String bounceReminder = "";//（非会员）弹窗提醒1，无需显示为空（弹窗提醒 “明年情人节，送TA一份惊喜”）
		public String renewFeeReminder;//（会员）弹窗提醒2，无需显示为空（弹窗提醒 “您的会员将在2月20日到期，为了不影响您的正常使用，请尽快完成续费”）

		@Override
		public String toString() {
			// renewFeeReminder has no default, so when unset it prints as "null" inside the
			// quotes, while the other five fields print "".
			return "{\"expiredTime\":\"" + expiredTime + "\",\"leftTime\":\"" + leftTime + "\",\"backgroundImg\":\"" + backgroundImg + "\",\"vipTitle\":\"" + vipTitle + "\",\"renewFeeReminder\":\"" + renewFeeReminder + "\",\"bounceReminder\":\"" + bounceReminder + "\"}";
		}
	}
}
