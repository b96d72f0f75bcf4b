/*
 * Bundles an order id, an integer pay type and the encryptPd string. The sole constructor requires
 * all three, in that order.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqPayorderToPayEntity  extends  BaseRequestEntity{
    public String orderId;
    public int payType;
    public String encryptPd;

    public ReqPayorderToPayEntity(String orderId, int payType, String encryptPd) {
        this.orderId = orderId;
        this.payType = payType;
        this.encryptPd = encryptPd;
    }
}
