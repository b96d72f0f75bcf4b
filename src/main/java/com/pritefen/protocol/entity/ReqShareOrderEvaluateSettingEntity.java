/*
 * Request entity holding a single order id, supplied at construction, on top of BaseRequestEntity.
 */
package com.pritefen.protocol.entity;

import com.pritefen.protocol.entity.reqeust.BaseRequestEntity;

public class ReqShareOrderEvaluateSettingEntity extends BaseRequestEntity {
    public String orderId;

    public ReqShareOrderEvaluateSettingEntity(String orderId) {
        this.orderId = orderId;
    }
}
