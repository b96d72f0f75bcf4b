/*
 * Carries the inputs for a recommendation list: merchandise ids, an order id, page p, recommend
 * type, page size and price type, all set by one constructor.
 */
package com.pritefen.protocol.entity.reqeust;

// 为您推荐接口
public class ReqRecommendMerchandiseEntity extends BaseRequestEntity {

 public String merchandiseIds;
 public String orderId;
 public int p;//页数
 public int recommendType;
 public int size;
 public int priceType;

    /**
     * The four ints follow the same order as the fields, so a call with p and size swapped still
     * compiles.
     */
    public ReqRecommendMerchandiseEntity(String merchandiseIds, String orderId, int p, int recommendType, int size, int priceType) {
        this.merchandiseIds = merchandiseIds;
        this.orderId = orderId;
        this.p = p;
        this.recommendType = recommendType;
        this.size = size;
        this.priceType = priceType;
    }
}
