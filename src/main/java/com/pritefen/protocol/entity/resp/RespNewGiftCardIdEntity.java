/*
 * Carries a single String as data, with no nested structure.
 */
package com.pritefen.protocol.entity.resp;

/**
 * 我的预付卡-直接生成对应消费码
 */
public class RespNewGiftCardIdEntity extends BaseResp {
    public String data;
}
