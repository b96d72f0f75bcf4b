/*
 * Carries a scene string and a type string, both stored as given with no validation.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqInviteImageQrcodeEntity extends BaseRequestEntity {

	public String scene;
	public String type;

	public ReqInviteImageQrcodeEntity(String scene,String type) {
		super();
		this.scene = scene;
		this.type = type;
	}
	
}
