package com.pritefen.protocol.entity.resp;

/** 兑换专属会员 */

public class RespExclusiveRedemptionCodeEntity extends BaseResp {
}
