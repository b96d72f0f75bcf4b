/*
 * Holds a share icon, share url, title and subtitle under data, all as strings.
 */
package com.pritefen.protocol.entity.resp;

/**
 * 一键分享的实体
 */
public class RespPracticeSelectionOneShareEntity extends BaseResp {

    public ShareData data;

    public class ShareData {
        public String shareIcon;
        public String shareUrl;
        public String title;
        public String subTitle;
    }

}
