/*
 * Carries the fields of a payment request: app id, partner id, prepay id, nonce, timestamp,
 * signature and an extended value, plus an optional order id. toWeixin is a String, not a boolean,
 * and neither constructor sets it.
 */
package com.pritefen.protocol.entity;

public class PayEntity {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    public String extended;
    public String toWeixin;//	true:直接跳转微信支付，  false:跳转中间页面H5继续支付

    public String orderId;

    /**
     * Note that the parameter order puts extended before nonceStr. orderId and toWeixin stay null
     * with this constructor.
     */
    public PayEntity(String appId,String partnerId,String prepayId,String extended,String nonceStr, String timeStamp, String sign)
    {
        this.appId=appId;
        this.partnerId=partnerId;
        this.prepayId=prepayId;
        this.extended=extended;
        this.nonceStr=nonceStr;
        this.timeStamp=timeStamp;
        this.sign=sign;
    }
    /**
     * Same as the seven-argument form, but it also records the order id.
     */
    public PayEntity(String appId,String partnerId,String prepayId,String extended,String nonceStr, String timeStamp, String sign, String orderId)
    {
        this.appId=appId;
        this.partnerId=partnerId;
        this.prepayId=prepayId;
        this.extended=extended;
        this.nonceStr=nonceStr;
        this.timeStamp=timeStamp;
        this.sign=sign;
        this.orderId=orderId;
    }

}
