/*
 * Pairs a phone number with a captcha; both are set once in the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqBindingEntity extends BaseRequestEntity {
	public String phone;
	public String captcha;

	public ReqBindingEntity(String phone,String captcha) {
		super();
		this.phone = phone;
		this.captcha = captcha;
	}

}
