/*
 * Declares no fields; everything comes from BaseRequestEntity.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqSellerListsEntity extends BaseRequestEntity{
}//获取首页推荐优选列表
