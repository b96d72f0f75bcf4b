package com.pritefen.protocol.entity.resp;

/**
 * No data field is declared; only the inherited code and msg are read.
 */
public class RespClosegrouponEntity extends BaseResp {


	
	/**
	 * code	状态码
	 * msg	消息
	 * data	
		
	 */
}
