/*
 * Response whose data is a ShoppingCartOrderEntity, without the amount rewriting done in
 * ReseShoppingCheckSubmitEntity.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.ShoppingCartOrderEntity;

import java.io.Serializable;

/**
 * 添加购物车
 */
public class ReseShoppingOrderEntity extends BaseResp implements Serializable {
    public ShoppingCartOrderEntity data;
}
