/*
 * Carries one merchandise ID in the lowercase field merchandiseid.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMerchdetailEntity extends BaseRequestEntity {
	public String merchandiseid;

	public ReqMerchdetailEntity(String merchandiseid) {
		super();
		this.merchandiseid = merchandiseid;
	}

}
