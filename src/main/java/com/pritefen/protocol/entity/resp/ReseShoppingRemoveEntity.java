/*
 * Cart removal response whose data carries a single count integer.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * 删除购物车
 */
public class ReseShoppingRemoveEntity extends BaseResp implements Serializable {
    public Entity data;
    public class Entity{
        public int count;
    }
}
