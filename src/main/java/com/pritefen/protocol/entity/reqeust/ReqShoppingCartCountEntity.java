/*
 * Has an empty body and inherits everything from BaseRequestEntity.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqShoppingCartCountEntity  extends BaseRequestEntity{
}
/***
 * 购物车数量获取
 */
