/*
 * Pairs a merchandise type id with a quantity num, both set by the constructor. num is stored
 * unchecked, including zero or negative values.
 */
package com.pritefen.protocol.entity.reqeust;

//购物车商品数量编辑
public class ReqShoppingCartUpdateEntity  extends BaseRequestEntity{

    public String merchtypeid;
    public int num;

    public ReqShoppingCartUpdateEntity(String merchtypeid, int num) {
        this.merchtypeid = merchtypeid;
        this.num = num;
    }

}
