/*
 * Carries a caller-supplied string map and keeps that same map object, so later changes the caller
 * makes to it remain visible here.
 */
package com.pritefen.protocol.entity.reqeust;

import java.util.HashMap;

public class ReqGetMessageCountEntity extends BaseRequestEntity{

	public HashMap<String,String> map;
	
	public ReqGetMessageCountEntity(HashMap<String,String> map) {
		super();
		this.map = map;
	}
	
}
