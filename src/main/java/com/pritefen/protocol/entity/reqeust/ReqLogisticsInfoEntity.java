/*
 * Carries an express ID and a user ID, both strings copied straight from the constructor without
 * checks.
 */
package com.pritefen.protocol.entity.reqeust;

/**获取物流信息**/
public class ReqLogisticsInfoEntity extends BaseRequestEntity{

	public String expressId;
	public String userId;
	
	public ReqLogisticsInfoEntity(String expressId, String userId) {
		super();
		this.expressId = expressId;
		this.userId = userId;
	}
	
	
}
