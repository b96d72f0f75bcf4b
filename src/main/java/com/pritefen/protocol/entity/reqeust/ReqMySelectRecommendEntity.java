/*
 * Holds a single page number p with no page size field.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMySelectRecommendEntity extends BaseRequestEntity {

	public int p;
	
	public ReqMySelectRecommendEntity(int p) {
		super();
		this.p = p;
	}

	
	
}
