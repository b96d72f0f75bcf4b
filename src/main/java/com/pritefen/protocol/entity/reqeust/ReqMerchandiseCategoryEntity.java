/*
 * Carries a page number and, depending on the constructor, a category ID and a type.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMerchandiseCategoryEntity extends BaseRequestEntity {
	public int p;
	public int categoryid;
	public int type;
	
	public ReqMerchandiseCategoryEntity(int p, int categoryid,int type) {
		super();
		this.p = p;
		this.categoryid = categoryid;
		this.type = type;
	}
	
	/**
	 * Leaves categoryid and type at their int default of 0.
	 */
	public ReqMerchandiseCategoryEntity(int p) {
		super();
		this.p = p;
	}
}
