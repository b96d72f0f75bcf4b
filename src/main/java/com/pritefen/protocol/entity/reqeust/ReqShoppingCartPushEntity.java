/*
 * Holds a list of cart entries, each pairing a merchandise type id with an integer quantity.
 */
package com.pritefen.protocol.entity.reqeust;

import java.util.List;

/**
 * 批量添加购物车
 */
public class ReqShoppingCartPushEntity extends BaseRequestEntity {
   /**
    * No constructor fills this list, so it stays null until a caller assigns one.
    */
   public List<ShoppingCarPush> list;

    public static class ShoppingCarPush{
        public String merchtypeid;
        public int num;

        public ShoppingCarPush(String merchtypeid, int num) {
            this.merchtypeid = merchtypeid;
            this.num = num;
        }
    }
}
