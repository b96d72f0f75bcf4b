/*
 * Paged withdrawal history request; only the page number p is sent.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqWithdrawHistoryEntity extends BaseRequestEntity {

    public int p;

    public ReqWithdrawHistoryEntity(int p) {
        this.p = p;
    }
}
