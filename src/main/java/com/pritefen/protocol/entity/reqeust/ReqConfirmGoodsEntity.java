/*
 * Sends an order id with its receipt status as a String, either "0" or "1".
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqConfirmGoodsEntity extends BaseRequestEntity {
    public String orderid;
    public String status;   //0为未收货，1为已收货

    public ReqConfirmGoodsEntity(String orderid, String status) {
        this.orderid = orderid;
        this.status = status;
    }

}
