/*
 * Carries the service type and user ID as ints and the order ID and reason as strings, all copied
 * from the constructor unchecked.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqOrderRevokeEntity extends BaseRequestEntity {

	public int servicetype;
	public int userid;
	public String orderid;
	public String servicereason;
	
	public ReqOrderRevokeEntity(int servicetype, int userid, String orderid, String servicereason) {
		super();
		this.servicetype = servicetype;
		this.userid = userid;
		this.orderid = orderid;
		this.servicereason = servicereason;
	}

}
