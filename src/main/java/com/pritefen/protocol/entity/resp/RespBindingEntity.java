/*
 * Response whose data holds three int flags, userType, salerAndSeller and isInvited, with sample
 * values 1, 0 and 0.
 */
package com.pritefen.protocol.entity.resp;

/**
 * 判断是否是买卖家，是否被邀请
 */
public class RespBindingEntity extends BaseResp {

	/**
	 * data : {"userType":1,"salerAndSeller":0,"isInvited":0}
	 */

	public BindingEntity data;

	public class BindingEntity {
		/**
		 * userType : 1
		 * salerAndSeller : 0
		 * isInvited : 0
		 */
		public int userType;
		public int salerAndSeller;
		public int isInvited;
	}
}
