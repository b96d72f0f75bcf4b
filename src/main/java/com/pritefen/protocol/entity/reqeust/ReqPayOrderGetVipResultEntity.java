/*
 * Declares no fields, so only the BaseRequestEntity state is carried.
 */
package com.pritefen.protocol.entity.reqeust;

/**超级会员下单结果查询**/
public class ReqPayOrderGetVipResultEntity extends BaseRequestEntity {


	public ReqPayOrderGetVipResultEntity() {
		super();
	}
}
