/*
 * Adds no fields or behaviour beyond BaseRequestEntity.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMessageListEntity extends BaseRequestEntity{

	public ReqMessageListEntity(){
		super();
	}
}
