/*
 * Carries an ob string and a page number p, and has no page size field.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqLeaderListSalesEntity  extends BaseRequestEntity{

	public String ob;
	
	public int p;
	
	public ReqLeaderListSalesEntity(String ob,int p) {
		super();
		
		this.ob= ob;
		this.p= p;
	}
}
