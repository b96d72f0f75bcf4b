/*
 * Award data: an integer type code plus amount, money, cash, coupon count and coupon id.
 */
package com.pritefen.protocol.entity;

public class TaskAwardEntity {
    /**
     * 1现金，2 优惠券，3 话费
     */
    public int type;
    public int amount;
    public int money;
    public int couponnumber;
    public int cash;
    public int couponid;
}
