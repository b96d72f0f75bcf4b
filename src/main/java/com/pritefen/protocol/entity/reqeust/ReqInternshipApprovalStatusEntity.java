/*
 * Carries an int approval flag plus user and leader-apply IDs as strings, each copied from the
 * constructor with no range check on isApprove.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqInternshipApprovalStatusEntity extends BaseRequestEntity {
    public int isApprove;
	public String userId;
	public String leaderApplyId;

    public ReqInternshipApprovalStatusEntity(int isApprove, String userId,String leaderApplyId) {
        super();
        this.isApprove = isApprove;
        this.userId=userId;
        this.leaderApplyId=leaderApplyId;
    }
}
