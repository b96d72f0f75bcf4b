/*
 * Carries a merchandise ID with a page number p and has no page size field.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMerchandiseCommentsEntity extends BaseRequestEntity {
	public String merchandiseId;
	public int p;

	public ReqMerchandiseCommentsEntity(String merchandiseId, int p) {
		super();
		this.merchandiseId = merchandiseId;
		this.p = p;
	}
	
}
