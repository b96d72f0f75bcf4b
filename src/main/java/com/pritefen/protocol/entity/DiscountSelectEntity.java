/*
 * Pairs a user coupon id with one discount info entry from the discount response type.
 */
package com.pritefen.protocol.entity;

import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;

public class DiscountSelectEntity {
    public String userCouponId;
    public RespDiscountInfoEntity.DiscountInfoEntity currentDiscountEntity;
}
