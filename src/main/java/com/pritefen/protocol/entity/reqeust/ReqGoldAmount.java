/*
 * Has no fields of its own beyond those of BaseRequestEntity.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqGoldAmount extends BaseRequestEntity {

	
	public ReqGoldAmount() {
		super();
	}
	
}
