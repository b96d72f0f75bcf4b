/*
 * Holds images for a selector invite: a main image, a QR code image, and the mini-program share
 * image and URL.
 */
package com.pritefen.protocol.entity.resp;

public class RespInviteSelectorImageEntity extends BaseResp {
    public class InviteSelectorImage {
        public String image;
        //微信二维码图片
        public String qrCode;
        //小程序分享图片
        public String weappImage;
        //小程序分享地址
        public String weappUrl;
    }

    public InviteSelectorImage data;
}
