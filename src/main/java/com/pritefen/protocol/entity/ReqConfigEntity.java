/*
 * Request entity carrying only an integer type, which is set by the constructor.
 */
package com.pritefen.protocol.entity;

import com.pritefen.protocol.entity.reqeust.BaseRequestEntity;

public class ReqConfigEntity
		extends BaseRequestEntity {
	public int type;

	public ReqConfigEntity(int type){
		this.type = type;
	}


}
