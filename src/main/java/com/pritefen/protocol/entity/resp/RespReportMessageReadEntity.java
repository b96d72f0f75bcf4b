/*
 * Response whose data is a bare String rather than a nested object.
 */
package com.pritefen.protocol.entity.resp;

public class RespReportMessageReadEntity extends BaseResp {
    public String data;
}
