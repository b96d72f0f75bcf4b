/*
 * Carries one private phone string, which can be set only through the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqPasswordMobileCode extends BaseRequestEntity {
	private String phone;

	public ReqPasswordMobileCode(String phone) {

		this.phone = phone;
	}

}
