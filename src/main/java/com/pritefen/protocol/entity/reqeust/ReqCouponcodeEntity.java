/*
 * Paged coupon code query with an expire filter; the page size is fixed at 20.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqCouponcodeEntity extends BaseRequestEntity
{
    public String expire;
    public int p;
    public int size;
    public ReqCouponcodeEntity(String expire, int p) {
        this.expire = expire;
        this.p = p;
        this.size = 20;
    }
}
