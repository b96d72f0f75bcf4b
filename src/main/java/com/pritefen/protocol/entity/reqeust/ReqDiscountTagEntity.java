/*
 * Paged query for one coupon tag, where the caller sets the page size.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqDiscountTagEntity extends BaseRequestEntity {

    public String couponTagId;
    public int size;
    public int p;

    public ReqDiscountTagEntity(String couponTagId, int size, int p) {
        this.couponTagId = couponTagId;
        this.size = size;
        this.p = p;
    }

}
