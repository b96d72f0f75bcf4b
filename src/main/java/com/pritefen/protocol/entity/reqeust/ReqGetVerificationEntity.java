/*
 * Holds a phone number and an originalPhone value, both stored exactly as the constructor receives
 * them.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqGetVerificationEntity extends BaseRequestEntity{

	public String phone;
	public String originalPhone;

	public ReqGetVerificationEntity(String phone,String originalPhone) {
		super();
		this.phone = phone;
		this.originalPhone = originalPhone;
}
	
}
