/*
 * Carries tid, cid and city_id strings plus a page number p, all stored unchecked, and city_id
 * keeps its snake_case spelling unlike the other fields.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMaterialListEntity extends BaseRequestEntity {

	public String tid;
	public String cid;
	public String city_id;
	public int p;
	
	public ReqMaterialListEntity(String tid, String cid, String city_id, int p) {
		super();
		this.tid = tid;
		this.cid = cid;
		this.city_id = city_id;
		this.p = p;
	}
	
	
	
}
