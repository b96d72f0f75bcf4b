/*
 * Request body for unbinding a withdrawal card, identified only by its debitcardid.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqWithdrawUnBindingEntity extends BaseRequestEntity {
    public String debitcardid;

    public ReqWithdrawUnBindingEntity(String debitcardid) {
        this.debitcardid = debitcardid;
    }
}
