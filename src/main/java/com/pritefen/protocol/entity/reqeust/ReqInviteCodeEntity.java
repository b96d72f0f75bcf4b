/*
 * Carries one invite code string and has the same shape as ReqInviteCodeBindEntity.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqInviteCodeEntity extends BaseRequestEntity {

	public String inviteCode;

	public ReqInviteCodeEntity(String inviteCode) {
		super();
		this.inviteCode = inviteCode;
	}
	
}
