/*
 * Pairs a merchandise id with an integer p, both set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqProductShareEntity extends BaseRequestEntity{
    public String merchandiseid;
    public int p;

    public ReqProductShareEntity(String merchandiseid, int p) {
        this.merchandiseid = merchandiseid;
        this.p = p;
    }
}
