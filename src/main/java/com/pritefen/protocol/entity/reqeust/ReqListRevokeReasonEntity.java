/*
 * Declares no fields, so only the inherited BaseRequestEntity state is present.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqListRevokeReasonEntity extends BaseRequestEntity {

	public ReqListRevokeReasonEntity() {
		super();
	}

}
