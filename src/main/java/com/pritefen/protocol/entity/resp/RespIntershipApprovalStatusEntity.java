/*
 * Response that declares no payload, carrying only whatever BaseResp declares.
 */
package com.pritefen.protocol.entity.resp;

public class RespIntershipApprovalStatusEntity extends BaseResp {
}
