/*
 * Carries page p, page size and a promotion id, all set by the constructor with the two ints
 * first.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqReduceEntity extends BaseRequestEntity{
    public int p;
    public int size;
    public String promoteId;

    public ReqReduceEntity(int p, int size, String promoteId) {
        this.p = p;
        this.size = size;
        this.promoteId = promoteId;
    }
}
