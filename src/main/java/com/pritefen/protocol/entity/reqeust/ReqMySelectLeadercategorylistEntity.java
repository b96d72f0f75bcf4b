/*
 * Carries only a page number p, which the constructor sets.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMySelectLeadercategorylistEntity extends BaseRequestEntity {

	public int p;
	
	public ReqMySelectLeadercategorylistEntity(int p) {
		super();
		this.p = p;
	}

}
