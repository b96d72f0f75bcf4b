/*
 * Wraps the payment result flag in a nested Entity, so callers read it as data.buyResult.
 */
package com.pritefen.protocol.entity.resp;

/**
 * 订单支付
 */
public class RespPayGetResultEntity extends BaseResp{
    public Entity data;

    public class Entity{
        /**
         * 0、未支付
         * 1、已支付
         */
        public int buyResult;
    }
}
