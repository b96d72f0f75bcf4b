/*
 * Carries a page number, and the constructor always fixes the page size at 5.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqInvitedSuperVipEntity extends BaseRequestEntity{

	public int p;
	public int size;

	public ReqInvitedSuperVipEntity(int p) {
		super();
		this.p = p;
		this.size = 5;
	}

}
