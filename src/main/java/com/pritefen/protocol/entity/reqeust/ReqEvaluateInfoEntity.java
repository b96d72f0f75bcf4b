/*
 * Holds an order ID, an express ID and a merchandise ID as public strings, each copied straight
 * from the constructor with no checks.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqEvaluateInfoEntity extends BaseRequestEntity{
	public String orderId;
	public String expressId;
	public String merchandiseId;
	
	public ReqEvaluateInfoEntity(String orderId, String expressId,
			String merchandiseId) {
		super();
		this.orderId = orderId;
		this.expressId = expressId;
		this.merchandiseId = merchandiseId;
	}
	
	
}
