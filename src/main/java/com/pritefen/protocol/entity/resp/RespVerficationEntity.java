package com.pritefen.protocol.entity.resp;

/**
 * 验证码校验结果
 */
public class RespVerficationEntity extends BaseResp {

}
