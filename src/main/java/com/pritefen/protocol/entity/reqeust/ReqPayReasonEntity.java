/*
 * Holds a private suborder id; the no-argument constructor leaves it null and the other
 * constructor sets it.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqPayReasonEntity extends BaseRequestEntity{
    private String suborderId;
    public ReqPayReasonEntity() {
    }
    public ReqPayReasonEntity(String suborderId) {
        this.suborderId=  suborderId;
    }
}
