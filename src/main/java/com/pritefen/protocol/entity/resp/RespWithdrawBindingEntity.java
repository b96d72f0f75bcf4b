package com.pritefen.protocol.entity.resp;

/**
 * 微信绑定和解绑
 */
public class RespWithdrawBindingEntity extends BaseResp {
}
