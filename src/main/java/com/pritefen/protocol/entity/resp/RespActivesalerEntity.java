package com.pritefen.protocol.entity.resp;

/**
 * Declares no data field, so any data value in the reply is ignored.
 */
public class RespActivesalerEntity extends BaseResp{

	
//	code	状态码
//	msg	状态描述
//	data	激活结果
}
