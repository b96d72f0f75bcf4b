/*
 * Carries one order ID in the lowercase public field orderid, stored unchecked.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqFirstordersendEntity extends BaseRequestEntity {

	public String orderid;

	public ReqFirstordersendEntity(String orderid) {
		super();
	
		this.orderid = orderid;

	}
}
