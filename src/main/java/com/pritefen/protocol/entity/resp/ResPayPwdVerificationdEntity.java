package com.pritefen.protocol.entity.resp;

/**
 * 验证旧密码是否正确或者判断设置支付密码时，密码是否合法， 【只有1个 code】
 */
public class ResPayPwdVerificationdEntity extends BaseResp {
}
