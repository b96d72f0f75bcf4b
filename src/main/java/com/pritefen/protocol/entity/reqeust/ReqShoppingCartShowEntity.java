/*
 * Carries an int flag, taken as isRemove and stored unchanged in remove_invalid.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqShoppingCartShowEntity extends  BaseRequestEntity{
   public int remove_invalid;

    public ReqShoppingCartShowEntity(int isRemove) {
        this.remove_invalid = isRemove;
    }

}
/**
 * 获取购物车
 */
