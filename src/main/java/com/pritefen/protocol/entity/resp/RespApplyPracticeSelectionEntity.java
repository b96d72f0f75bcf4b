package com.pritefen.protocol.entity.resp;

/**
 * 申请加入精选集
 */
public class RespApplyPracticeSelectionEntity extends BaseResp {

//	code	状态码
//	msg	消息
//	data	申请结果

	/**
	 * code : 1
	 * msg :
	 * data :
	 */
}
