/*
 * The bind result carries no fields; InviteCodeBinder is an empty static holder for data.
 */
package com.pritefen.protocol.entity.resp;

public class RespInviteCodeBindEntity extends BaseResp {
    public static class InviteCodeBinder {
        /**"message": "绑定成功",
         "status": 0*/
    }

    public InviteCodeBinder data;
}
