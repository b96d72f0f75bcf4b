/*
 * Cart address response; its data class is empty, so only the base response fields matter.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * 购物车设置地址
 */
public class ReseShoppingSetaddressEntity extends BaseResp implements Serializable {
    public Entity data;
    public class Entity{

    }
}
