/*
 * Holds a private key string and an integer coupon type, both fixed by the constructor. Neither
 * has a getter or setter here.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqReceiverCouponEntity  extends BaseRequestEntity {

    private String key;
    private int couponType;
    public ReqReceiverCouponEntity(String key, int couponType) {
        this.key = key;
        this.couponType = couponType;
    }
}

/**
 * 新手礼包优惠券领取
 */
