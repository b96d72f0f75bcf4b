/*
 * Carries one merchandise type id, set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqShoppingCartRemoveEntity  extends  BaseRequestEntity{

 public String merchtypeid;

    public ReqShoppingCartRemoveEntity(String merchtypeid) {
        this.merchtypeid = merchtypeid;
    }
}
//购物车商品删除
