/*
 * Response whose data is an untyped Object, empty in the sample.
 */
package com.pritefen.protocol.entity.resp;

public class RespChatroomDisableEntity extends BaseResp{

	/**
	 * data :
	 */
	public Object data;
}
