package com.pritefen.protocol.entity.resp;

/**
 * 创建故事
 */
public class RespCreatestoryEntity extends BaseResp {
//	code	状态码
//	msg	消息
//	data	

	/**
	 * code : 1
	 * msg :
	 * data :
	 */
	public Object data;
}
