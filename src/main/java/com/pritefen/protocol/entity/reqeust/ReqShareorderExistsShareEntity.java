/*
 * Carries an order id, an express id and a merchandise id as three strings set by the constructor
 * in that order, so a swap still compiles.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqShareorderExistsShareEntity extends BaseRequestEntity{
    public String orderId;
    public String expressId;
    public String merchandiseId;

    public ReqShareorderExistsShareEntity(String orderId, String expressId, String merchandiseId) {
        this.orderId = orderId;
        this.expressId = expressId;
        this.merchandiseId = merchandiseId;
    }
}
