/*
 * Carries a single order id, set by its only constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqPayorderDetailEntity extends BaseRequestEntity {
    public String orderId;

    public ReqPayorderDetailEntity(String orderId) {
        this.orderId = orderId;
    }
}
