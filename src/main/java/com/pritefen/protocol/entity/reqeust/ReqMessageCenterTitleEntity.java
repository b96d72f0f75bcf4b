/*
 * Declares nothing beyond what its BaseRequestEntity parent provides.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMessageCenterTitleEntity extends BaseRequestEntity {
	public ReqMessageCenterTitleEntity() {
		super();
	}
}
