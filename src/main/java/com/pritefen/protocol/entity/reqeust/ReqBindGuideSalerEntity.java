/*
 * Request carrying a single SalerId String, set in the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqBindGuideSalerEntity extends BaseRequestEntity {
	public String SalerId;

	public ReqBindGuideSalerEntity(String SalerId) {
		super();
		this.SalerId = SalerId;
	}
	
}
