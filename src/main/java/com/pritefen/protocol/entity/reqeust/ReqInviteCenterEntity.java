/*
 * Declares nothing beyond what BaseRequestEntity already holds.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqInviteCenterEntity extends BaseRequestEntity {


	public ReqInviteCenterEntity() {
		super();
	}
	
}
