/*
 * Share data for an SVIP invite. It holds the merchandise id, slogan and abbreviation shown in the
 * sample, plus a share icon, an image URL, a share URL and a short URL.
 */
package com.pritefen.protocol.entity.resp;

public class RespInviteSVipShareItem extends BaseResp {
/*
{
    "status": 0,
    "message": "成功",
    "data": {
        "merchandiseId": "804264ede301e43c87731916b80157f3",
        "slogan": "优美港优惠来啦！全场5.8折！",
        "abbreviation": "返现商品"
    }
}
*/
    public class ShareItem{
        public String shareIcon;
        public String imageUrl;
        public String abbreviation;
        public String shareUrl;
        public String slogan;
        public String merchandiseId;
        public String shortUrl;
    }

    public ShareItem data;
}
