/*
 * Holds WeChat payment parameters and an order id, all as strings. It has the same fields as
 * RespPayOrderCarEntity.Entity minus the merchs list, and here Entity is a Serializable inner
 * class.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class RespPayTradeOrderEntity extends BaseResp implements Serializable {
    public Entity data;

    public class Entity implements Serializable {
        public String toWeixin;/*是否为公众号支付 （0非 1是）*/
        public String appId;/*公众号id*/
        public String partnerId;/*微信支付商户号*/
        public String prepayId;/*支付凭证*/
        public String extended;/*公众号支付相关参数（测试使用）*/
        public String nonceStr;/*随机数*/
        public String timeStamp;/*时间戳，自1970年以来的秒数*/
        public String sign;/*签名*/
        public String orderId;
    }

}
