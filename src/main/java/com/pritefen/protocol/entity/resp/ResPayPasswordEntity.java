package com.pritefen.protocol.entity.resp;

/**
 * 设置或者修改支付密码， 【只有1个 code】
 */

public class ResPayPasswordEntity extends BaseResp {
}
