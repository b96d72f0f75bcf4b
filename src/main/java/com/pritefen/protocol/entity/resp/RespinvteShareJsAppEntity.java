/*
 * Share-page response model whose static nested Data holds the QR code, titles, prices, image and
 * two share links, and can be created without an outer instance.
 */
package com.pritefen.protocol.entity.resp;

public class RespinvteShareJsAppEntity extends BaseResp {
    public Data data;

    public static class Data {
        public String qrCode;
        public String title;
        public String subTitle;
        public String merchTitle;
        public String vipPrice;
        public String price;
        public String image;
        public String wxUrl;
        public String jsAppUrl;//服务号链接
        public String featuredShareImg;//分享图片链接
    }
}
