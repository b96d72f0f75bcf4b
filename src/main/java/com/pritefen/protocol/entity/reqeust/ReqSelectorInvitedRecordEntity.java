/*
 * Adds no fields or behavior to BaseRequestEntity.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqSelectorInvitedRecordEntity extends BaseRequestEntity {
}
/**
 * 用户邀请记录
 */
