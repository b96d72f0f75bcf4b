/*
 * Has no fields or logic of its own beyond its BaseRequestEntity parent.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqInviteVIPListEntity extends BaseRequestEntity {

	public ReqInviteVIPListEntity() {
		super();
	}
	
}
