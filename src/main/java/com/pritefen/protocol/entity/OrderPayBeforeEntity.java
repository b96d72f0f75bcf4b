/*
 * Bundles an order id, an int fromOder value and a pay trade order request entity.
 */
package com.pritefen.protocol.entity;

import com.pritefen.protocol.entity.reqeust.ReqPayTradeOrderEntity;

public class OrderPayBeforeEntity {
    public String orderId;
    public int fromOder;
    public ReqPayTradeOrderEntity entity;
}
