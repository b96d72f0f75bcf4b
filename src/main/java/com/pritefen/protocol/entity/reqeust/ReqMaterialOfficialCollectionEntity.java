/*
 * Carries only a page number p and has no page size field.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMaterialOfficialCollectionEntity extends BaseRequestEntity {

	public int p;
	
	public ReqMaterialOfficialCollectionEntity(int p) {
		super();
		this.p = p;
	}
	
	
	
}
