/*
 * Carries a captcha and a mobile number, and the constructor takes the captcha argument first.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqPasswordMobileVerify extends BaseRequestEntity {
	private String captcha;
	private String mobile;

	public ReqPasswordMobileVerify( String captcha,String mobile) {
		super();
		this.captcha = captcha;
		this.mobile = mobile;
	}

}
