/*
 * Adds no fields, so an instance carries only the BaseRequestEntity state.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMyteamamountEntity extends BaseRequestEntity {

	public ReqMyteamamountEntity() {
		super();
	}
}
