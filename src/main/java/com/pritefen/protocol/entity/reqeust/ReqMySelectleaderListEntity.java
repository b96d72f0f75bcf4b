/*
 * Carries only a page number p, stored unchecked.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMySelectleaderListEntity extends BaseRequestEntity{

	public int p;
	public ReqMySelectleaderListEntity(int p) {
		super();
		this.p = p;

	}
}
