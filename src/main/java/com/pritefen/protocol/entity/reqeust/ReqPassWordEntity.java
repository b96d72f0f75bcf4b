/*
 * Carries a password in a private field, optionally together with a captcha code.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqPassWordEntity extends BaseRequestEntity {
	private String password;
	private String captcha;

	/**
	 * Leaves captcha null, so only the password is set.
	 */
	public ReqPassWordEntity(String pass) {

		this.password = pass;
	}

	/**
	 * The arguments are taken in the order code first, then password.
	 */
	public ReqPassWordEntity(String code, String password) {
		super();
		this.captcha = code;
		this.password = password;
	}

}
