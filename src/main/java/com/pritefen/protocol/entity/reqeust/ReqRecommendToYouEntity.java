/*
 * Carries a recommend type, a price type, page p and page size, all ints set by the constructor in
 * that order; any swap among them still compiles.
 */
package com.pritefen.protocol.entity.reqeust;

//为您推荐接口
public class ReqRecommendToYouEntity extends BaseRequestEntity {
    public int recommendType;
    public int priceType;
    public int p;
    public int size;

    public ReqRecommendToYouEntity(int recommendType, int priceType, int p, int size) {
        this.recommendType = recommendType;
        this.priceType = priceType;
        this.p = p;
        this.size = size;
    }
}
