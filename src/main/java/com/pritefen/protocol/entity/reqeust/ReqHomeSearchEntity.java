/*
 * Carries a search key together with a caller-chosen page, page size and price type, none of which
 * is defaulted or validated.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqHomeSearchEntity extends BaseRequestEntity {
	public String key;
	public int p;
	public int size;
	public int priceType;
	
	public ReqHomeSearchEntity(String key, int p, int size,int priceType) {
		super();
		this.key = key;
		this.p = p;
		this.size = size;
		this.priceType = priceType;
	}
	
}
