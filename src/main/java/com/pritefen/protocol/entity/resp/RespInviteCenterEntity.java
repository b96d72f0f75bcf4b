/*
 * Holds only an invite image URL string under data.
 */
package com.pritefen.protocol.entity.resp;

/** 邀请中心 h5 图片 */

public class RespInviteCenterEntity extends BaseResp {
    public class Entity {
        public String inviteImgUrl;
    }

    public Entity data;
}
