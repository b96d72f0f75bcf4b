/*
 * Cart selection response whose data carries one count integer.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * 购物车勾选
 */
public class ReseShoppingSelectEntity extends BaseResp implements Serializable {
    public Entity data;
    public class Entity{
        public int count;
    }
}
