/*
 * Carries one merchandise ID string, which the constructor stores unchecked.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqListPCDEntity extends BaseRequestEntity{

	public String merchandiseId;

	public ReqListPCDEntity(String merchandiseId) {
		super();
		this.merchandiseId = merchandiseId;
}
}
