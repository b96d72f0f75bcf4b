/*
 * Share data for a selector item. It holds the name, merchandise id and slogan shown in the
 * sample, plus a share URL, an icon, a short URL and a separate internship URL.
 */
package com.pritefen.protocol.entity.resp;

/**
 * 分享
 */

public class RespIntershipSelectorShareItemEntity extends BaseResp {
/*{
    "status": 0,
    "message": "成功",
    "data": {
        "abbreviation": "卜卜米",
        "merchandiseId": "5232970539810d865848646d6ab068b9",
        "slogan": "我给你吃的都是实惠货",
    */
    public class ShareItem {
        public String abbreviation;
        public String merchandiseId;
        public String slogan;
        public String shareUrl;
        public String shareIcon;
        public String shortUrl;
        public String internshipUrl;
    }

    public ShareItem data;
}
