/*
 * Holds a single PayEntity as its data payload.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.PayEntity;

/**
 * 支付：获取支付凭证
 */
public class RespPayOrderEntity extends BaseResp {

    public PayEntity data;

}
