package com.pritefen.protocol.entity.resp;

/**
 * 插入统计
 * 
 * */
public class RespDataStatisticEntity extends BaseResp {
//	code	状态码
//	msg	消息
//	data	结果
	
}
