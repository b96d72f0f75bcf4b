/*
 * Carries one message as id, time and text, each a String passed straight from the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqCallbackMessageEntity extends BaseRequestEntity {
    public String msgid;
    public String msgtime;
    public String msg;

    public ReqCallbackMessageEntity(String msgid, String msgtime, String msg) {
        this.msgid = msgid;
        this.msgtime = msgtime;
        this.msg = msg;
    }

}
