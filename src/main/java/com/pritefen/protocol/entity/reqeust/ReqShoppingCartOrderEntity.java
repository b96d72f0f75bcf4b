package com.pritefen.protocol.entity.reqeust;

/**
 * 获取结算
 */
public class ReqShoppingCartOrderEntity extends BaseRequestEntity {
}
