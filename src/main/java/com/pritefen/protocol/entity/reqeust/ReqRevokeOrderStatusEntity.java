/*
 * Carries one order id, set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqRevokeOrderStatusEntity extends BaseRequestEntity{
    public String orderId;
    public ReqRevokeOrderStatusEntity(String orderId) {
        this.orderId = orderId;
    }
}
