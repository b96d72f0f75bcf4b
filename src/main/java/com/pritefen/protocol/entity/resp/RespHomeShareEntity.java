/*
 * Share payload with icon, title, subtitle and URL strings for a home share action.
 */
package com.pritefen.protocol.entity.resp;

public class RespHomeShareEntity extends BaseResp {
    public class ShareEntity {
        public String shareIcon;
        public String subTitle;
        public String title;
        public String shareUrl;
    }

    public ShareEntity data;
}
