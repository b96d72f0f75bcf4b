/*
 * Carries private page, size and intern ID fields with no accessors, so each is set once in the
 * constructor and can only be read reflectively.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqIntershipDetailInfoEntity extends BaseRequestEntity {

	private int p;

	private int size;
	
	private String salerInternId;
	
	
	public ReqIntershipDetailInfoEntity(int p, int size,String salerInternId) {
		super();
		this.p = p;
		this.size = size;
		this.salerInternId = salerInternId;
	}

}
