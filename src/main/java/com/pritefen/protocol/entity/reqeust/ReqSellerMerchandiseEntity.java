/*
 * Pairs a user id with page p, both set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqSellerMerchandiseEntity extends  BaseRequestEntity{
   public String userid;
   public int p;//	页数


    public ReqSellerMerchandiseEntity(String userid, int p) {
        this.userid = userid;
        this.p = p;
    }
}//获取销售人商品列表
