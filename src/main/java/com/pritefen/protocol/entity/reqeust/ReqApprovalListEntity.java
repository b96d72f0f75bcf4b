/*
 * Paged request filtered by approvalType.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqApprovalListEntity extends BaseRequestEntity {
    public int p;
    public int size;
    public int approvalType;

    public ReqApprovalListEntity(int approvalType, int p) {
        this.approvalType = approvalType;
        this.p = p;
        // The page size is fixed at 10, and callers choose only the page.
        this.size = 10;
    }
}
