package com.pritefen.protocol.entity.resp;

/**
 * 取消任务无回复推送的聊天消息
 */
public class RespCallbackMessageEntity extends BaseResp {
//	code	状态码
//	msg	消息
//	data	结果

}
