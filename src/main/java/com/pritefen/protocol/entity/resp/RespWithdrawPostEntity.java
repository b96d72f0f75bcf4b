package com.pritefen.protocol.entity.resp;

/**
 * 提现提交
 */
public class RespWithdrawPostEntity extends BaseResp {
}
