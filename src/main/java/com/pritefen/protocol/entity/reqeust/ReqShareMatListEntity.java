/*
 * Carries page p and page size, both set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqShareMatListEntity  extends BaseRequestEntity {
    public int p;
    public int size;

    public ReqShareMatListEntity(int p, int size) {
        this.p = p;
        this.size = size;
    }
}
/***
 * 首页运营分享
 */
