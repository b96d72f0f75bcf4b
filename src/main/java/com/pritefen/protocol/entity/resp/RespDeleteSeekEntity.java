package com.pritefen.protocol.entity.resp;

/**
 * The sample shows a data list, but no data field is declared, so that list is not kept.
 */
public class RespDeleteSeekEntity extends BaseResp{
	
//	 ## 意见列表
//	    ---
//	    
//	        {
//			 "code":1,
//			 "data":[
//				 {
//				  "proplyid"		:	"理由ID",	** 
//				  "content"		:	"理由内容"	**
//				 }
//			   ],
//			 "msg": "服务器访问成功"
//			}
	
//	code	状态码
//	msg	服务器访问成功
//	data	返回的列表数据

}
