/*
 * Has no fields or logic beyond what BaseRequestEntity holds.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqPayPasswordVerificationEntity extends BaseRequestEntity {

	public ReqPayPasswordVerificationEntity() {
		super();
	}
}
