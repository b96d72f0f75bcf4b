/*
 * Holds a WeChat id and a QR code image value. The no-argument constructor leaves both null, and
 * the other sets both.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqSelectionWXEntity extends BaseRequestEntity{
   public String weChatId;
   public String weChatQRCode;

    public ReqSelectionWXEntity() {

    }
//    @weChatId,微信号
//    @weChatQRCode,微信号二维码图片
    public ReqSelectionWXEntity(String weChatId, String weChatQRCode) {
        this.weChatId = weChatId;
        this.weChatQRCode = weChatQRCode;
    }
}
