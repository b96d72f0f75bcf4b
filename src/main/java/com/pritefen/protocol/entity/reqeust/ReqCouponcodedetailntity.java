/*
 * Paged query by coupon id, type and dateline; it has no size field.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqCouponcodedetailntity extends BaseRequestEntity
{
    public String couponid;
    public String type;
    public String dateline;
    public int p;

    public ReqCouponcodedetailntity(String couponid, String type, String dateline, int p) {
        this.couponid = couponid;
        this.type = type;
        this.dateline = dateline;
        this.p = p;
    }
}
