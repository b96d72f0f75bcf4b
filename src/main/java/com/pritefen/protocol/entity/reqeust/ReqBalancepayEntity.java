/*
 * Declares no fields; only the inherited json and tag go with it.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqBalancepayEntity extends BaseRequestEntity
{
}
