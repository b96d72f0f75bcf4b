/*
 * Holds page and size as private ints with no accessors, so they can be read only through
 * reflection, such as by a JSON serializer.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqInternshipRecordEntity extends BaseRequestEntity {


	private int p;

	private int size;
	
	public ReqInternshipRecordEntity( int p,int size) {
		super();
		this.p = p;
		this.size = size;
	}

	

}
