package com.pritefen.protocol.entity.reqeust;

/**
 * 会员商品列表
 */
public class ReqVipMerchandiseEntity extends BaseRequestEntity {
}
