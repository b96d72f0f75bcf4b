package com.pritefen.protocol.entity.resp;

/**
 * 删除地址
 * 
 * */
public class RespDeleteAddressEntity extends BaseResp {

//	code	状态码
//	msg	服务器访问成功
//	data	返回的列表数据

//	{
//		"code": "1",
//		"data": "",
//		"msg": ""
//	}

}
