/*
 * Leaves data as a plain Object, so callers must inspect or cast it themselves.
 */
package com.pritefen.protocol.entity.resp;

public class RespTeamDetilsEntity extends BaseResp {

    public Object data;
}
