/*
 * Adds no fields, so only the BaseRequestEntity state is carried.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqOrderStatusEntity extends BaseRequestEntity {

	public ReqOrderStatusEntity() {
		super();
	}

}
