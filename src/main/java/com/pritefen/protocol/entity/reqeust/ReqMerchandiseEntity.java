/*
 * Carries a page number and a page size whose initializer sets it to 1.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMerchandiseEntity extends BaseRequestEntity {
	public int p;
	public int size = 1;
	

	/**
	 * Keeps size at its initializer value of 1.
	 */
	public ReqMerchandiseEntity(int p) {
		super();
		this.p = p;
	}
	
	
	
	public ReqMerchandiseEntity(int p,int size) {
		super();
		this.p = p;
		this.size = size;
	}
	
}
