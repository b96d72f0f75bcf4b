/*
 * Adds no fields, so an instance carries only the BaseRequestEntity state.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqInviteShareEntity extends BaseRequestEntity {


	public ReqInviteShareEntity() {
		super();
	}
	
}
