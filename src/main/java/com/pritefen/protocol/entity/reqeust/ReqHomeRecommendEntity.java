/*
 * Carries the user type flag, which is 0 or 1 according to its field note, with no range check.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqHomeRecommendEntity extends BaseRequestEntity {
	
	/**0,普通用户；1，开通了团长（包括已解除团长的）
	 */
	public int userType;

	public ReqHomeRecommendEntity(int userType) {
		super();
		this.userType = userType;
	}
	
	
}
