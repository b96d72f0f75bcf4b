/*
 * Has the same scene and type string pair as ReqInviteImageQrcodeEntity, and sets them the same
 * way.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqInviteSelectionOrMemberEntity extends BaseRequestEntity {

	public String scene;
	public String type;

	public ReqInviteSelectionOrMemberEntity(String scene,String type) {
		super();
		this.scene = scene;
		this.type = type;
	}
	
}
