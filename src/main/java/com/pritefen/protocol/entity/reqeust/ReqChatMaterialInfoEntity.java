/*
 * Request keyed by one presentationid String set in the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqChatMaterialInfoEntity extends BaseRequestEntity {
    public String presentationid;

    public ReqChatMaterialInfoEntity(String presentationid) {
        this.presentationid = presentationid;
    }
}
