/*
 * Carries one order ID string, which the constructor stores unchecked.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqOrderMerchandiseEntity extends BaseRequestEntity {
	public String orderId;

	public ReqOrderMerchandiseEntity(String orderId) {
		super();
		this.orderId = orderId;
	}

}
