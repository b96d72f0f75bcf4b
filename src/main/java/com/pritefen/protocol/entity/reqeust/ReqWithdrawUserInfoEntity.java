/*
 * Withdrawal user info request carrying one dateline string, set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqWithdrawUserInfoEntity extends BaseRequestEntity {
    public String dateline;

    public ReqWithdrawUserInfoEntity(String dateline) {
        this.dateline = dateline;
    }
}
