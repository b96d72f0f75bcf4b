/*
 * Adds no fields to BaseRequestEntity, so the request carries only inherited data.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqUseTaskEntity extends BaseRequestEntity {
}
