/*
 * Carries one invite code string, stored exactly as passed.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqInviteCodeBindEntity extends BaseRequestEntity {

	public String inviteCode;

	public ReqInviteCodeBindEntity(String inviteCode) {
		super();
		this.inviteCode = inviteCode;
	}
	
}
