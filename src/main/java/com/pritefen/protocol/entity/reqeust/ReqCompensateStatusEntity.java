/*
 * Queries by order id and sub-order id; both fields are private and are set only in the
 * constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqCompensateStatusEntity extends BaseRequestEntity {
    private String orderId;//订单id
    private String suborderId;//子订单Id

    public ReqCompensateStatusEntity(String orderId,String suborderId){
        this.orderId = orderId;
        this.suborderId = suborderId;
    }
}
