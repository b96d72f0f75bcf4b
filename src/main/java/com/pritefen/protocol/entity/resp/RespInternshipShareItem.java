/*
 * Share data for one merchandise: name, icon, rule and slogan, plus both a full share URL and a
 * short URL.
 */
package com.pritefen.protocol.entity.resp;

public class RespInternshipShareItem extends BaseResp {
    public class ShareItem{
        public String abbreviation;
        public String shareIcon;
        public String merchandiseId;
        public String rule;
        public String slogan;
        public String shareUrl;
        public String shortUrl;
    }

    public ShareItem data;
}
