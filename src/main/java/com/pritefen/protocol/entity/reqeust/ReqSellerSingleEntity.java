/*
 * Carries one seller id, set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqSellerSingleEntity extends BaseRequestEntity{

    public String sellerid;// 销售人Id

    public ReqSellerSingleEntity(String sellerid) {
        this.sellerid = sellerid;
    }
}//获取单个销售人
