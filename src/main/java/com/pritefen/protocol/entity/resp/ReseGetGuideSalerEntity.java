/*
 * Bound promoter info response: data gives a name, avatar, guide text, a qrcode string, an
 * isNotMember flag and a user id.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * 获取绑定地推员信息
 */
public class ReseGetGuideSalerEntity extends BaseResp implements Serializable {
    public Entity data;
    public static class Entity{
        public String salerName;
        public String salerAvatar;
        public String guideText;
        public String qrcode;
        public int isNotMember;
        public String userid;
    }

}
