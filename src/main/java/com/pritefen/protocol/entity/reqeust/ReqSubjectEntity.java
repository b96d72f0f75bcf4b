/*
 * Carries a paged subject list request: price type, page number p and page size; the constructor
 * takes them as priceType, page, size.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqSubjectEntity extends BaseRequestEntity {
    //每页显示条数
    public int size;
    //页
    public int p;
    //价格类型
    public int priceType;

    public ReqSubjectEntity(int priceType, int p, int size) {
        this.size = size;
        this.p = p;
        this.priceType = priceType;
    }
}
