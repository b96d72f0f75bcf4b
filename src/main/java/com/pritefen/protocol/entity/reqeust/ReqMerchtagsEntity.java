/*
 * Has no fields of its own and relies entirely on BaseRequestEntity.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMerchtagsEntity extends BaseRequestEntity {

	public ReqMerchtagsEntity() {
		super();
	}
}
