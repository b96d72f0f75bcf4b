/*
 * Response adding no fields; only the inherited BaseResp members are read.
 */
package com.pritefen.protocol.entity.resp;

public class RespCommitAfterSaleEntity extends  BaseResp {
}
