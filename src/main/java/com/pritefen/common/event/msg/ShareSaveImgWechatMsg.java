/*
 * UI event message like ShareSaveImgMsg, with a second boolean, type, next to isShow; the
 * constructor sets both.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * 保存图片到本地通知消息
 */

public class ShareSaveImgWechatMsg extends EventHub.UI.Msg {

    public boolean isShow;
    public boolean type;

    public ShareSaveImgWechatMsg(boolean isShow, boolean type) {
        this.isShow = isShow;
        this.type = type;
    }
}
