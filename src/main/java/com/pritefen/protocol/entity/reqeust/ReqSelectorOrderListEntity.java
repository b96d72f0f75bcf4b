/*
 * Carries a merchandise id, page p and page size.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqSelectorOrderListEntity  extends BaseRequestEntity {
   public String merchandiseId;
   public int p;
   public int size;


    public ReqSelectorOrderListEntity(String merchandiseId, int p) {
        this.merchandiseId = merchandiseId;
          // Page size is fixed at 10 rather than taken as a parameter, so a caller needing another
          // size must set the public field afterwards.
          size = 10;
        this.p = p;
    }
}
/***
 * 优选订单列表
 */
