/*
 * Carries a page number, and the constructor always fixes the page size at 20.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqGoldTradeHistoryEntity extends BaseRequestEntity {

	public int p;
	
	public int size;
	
	public ReqGoldTradeHistoryEntity(int p) {
		super();
		this.p = p;
		this.size = 20;
	}

}
