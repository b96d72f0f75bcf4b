/*
 * Carries a share type and an optional subject ID, depending on which constructor is used.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqHomeShareEntity extends BaseRequestEntity {
	public int shareType;
	public String subjectId;
	
	public ReqHomeShareEntity(int shareType, String subjectId) {
		super();
		this.shareType = shareType;
		this.subjectId = subjectId;
	}
	
	/**
	 * Leaves subjectId at its default of null.
	 */
	public ReqHomeShareEntity(int shareType) {
		super();
		this.shareType = shareType;
	}
	
}
