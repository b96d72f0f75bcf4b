/*
 * data returns addressId and expressfee as strings, "366" and "8" in the sample.
 */
package com.pritefen.protocol.entity.resp;

public class RespAddAddressEntity extends BaseResp{

	/**
	 * data : {"addressId":366,"expressfee":"8"}
	 */

	public Entity data;

	public class Entity {
		/**
		 * addressId : 366
		 * expressfee : 8
		 */

		public String addressId;
		public String expressfee;
	}
}
