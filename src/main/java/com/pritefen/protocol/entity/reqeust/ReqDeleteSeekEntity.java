/*
 * Request naming one story by storyid, set after super().
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqDeleteSeekEntity extends BaseRequestEntity {
	public String storyid;

	public ReqDeleteSeekEntity(String storyid) {
		super();
		this.storyid = storyid;
	}

}
