/*
 * Request with an id and a type, both Strings set in the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqChatroomDisableEntity extends BaseRequestEntity {
    public String id;
    public String type;
    public ReqChatroomDisableEntity(String id,String type) {
        this.id = id;
        this.type = type;
    }
}
