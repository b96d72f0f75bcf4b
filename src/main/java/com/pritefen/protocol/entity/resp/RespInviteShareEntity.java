/*
 * Holds invite share data: QR code content, a share message, an avatar, a name and an invite code,
 * all strings. Both the outer and inner classes are Serializable.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class RespInviteShareEntity extends BaseResp implements Serializable {

    public class InviteShareEntity implements Serializable {
        /**	 二维码路径	 string */
        public String qrcodeContent;


        /**	 分享内容	 string */
        public String shareMessage;

        /**	 头像路径	 string */
        public String saleravatar;

        /**	 名字	 string */
        public String salername;



        public String inviteCode;

    }

    public InviteShareEntity data;

}
