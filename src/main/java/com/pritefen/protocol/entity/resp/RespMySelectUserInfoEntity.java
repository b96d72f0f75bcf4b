/*
 * Holds one user profile under data as strings: ids, avatar, nickname, share links and QR code,
 * fan count, phone and description. fansnum must be parsed before any numeric use.
 */
package com.pritefen.protocol.entity.resp;

/**
 * 基本信息
 */
public class RespMySelectUserInfoEntity extends BaseResp {

    public MySelectUserInfoEntity data;

    public class MySelectUserInfoEntity{

        public String userid;
        public String avatar;
        public String nickname;
        public String shareurl;
        public String shareqrcode;
        public String shareicon;
        public String fansnum;
        public String phone ;
        public String description;

    }


}
