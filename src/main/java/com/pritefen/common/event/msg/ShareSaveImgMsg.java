/*
 * Event message on EventHub's UI channel that carries one flag, isShow, set by the constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * 保存图片到本地通知消息
 */

public class ShareSaveImgMsg extends EventHub.UI.Msg {

    public boolean isShow;

    public ShareSaveImgMsg(boolean isShow) {
        this.isShow = isShow;
    }
}
