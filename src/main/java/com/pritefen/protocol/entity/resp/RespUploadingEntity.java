/*
 * Keeps data as a plain Object, so the caller must handle whatever shape the payload has.
 */
package com.pritefen.protocol.entity.resp;

public class RespUploadingEntity extends BaseResp {
    public Object data;
}
