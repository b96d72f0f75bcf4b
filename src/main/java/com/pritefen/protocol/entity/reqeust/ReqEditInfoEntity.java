/*
 * Updates avatar and nickname together; the constructor sets both fields.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqEditInfoEntity extends BaseRequestEntity {
    public String avatar;
    public String nickname;
    public ReqEditInfoEntity(String avatar,String nickname) {
        this.avatar = avatar;
        this.nickname = nickname;
    }

}
