package com.pritefen.protocol.entity.resp;

/**
 * 默认地址请求返回
 * */
public class RespDefaultAddressEntity extends BaseResp {
	
//	
//	"{
//		"code": "1",
//		“msg”:”“，
//		"data": {},
//		"msg": "",
//	}"
}
