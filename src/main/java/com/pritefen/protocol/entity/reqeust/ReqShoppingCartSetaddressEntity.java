/*
 * Carries one delivery address id, stored by the constructor in the snake_case field address_id.
 */
package com.pritefen.protocol.entity.reqeust;

/**
 * 购物车收货地址设置
 */
public class ReqShoppingCartSetaddressEntity extends BaseRequestEntity{
    public String address_id;//收货地址id

    public ReqShoppingCartSetaddressEntity(String address_id) {
        this.address_id = address_id;
    }
}
