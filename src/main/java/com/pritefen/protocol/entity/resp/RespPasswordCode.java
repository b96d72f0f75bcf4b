/*
 * Adds no fields to BaseResp, so an instance holds only what BaseResp declares.
 */
package com.pritefen.protocol.entity.resp;

public class RespPasswordCode extends BaseResp {
}
