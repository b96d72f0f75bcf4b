package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * 显示气泡 点击事件
 */

public class TipsActionMsg extends EventHub.UI.Msg {

    public String action;
    public String status;
    /**
     * @param action 显示气泡点击的Tag
     */
    public TipsActionMsg(String action) {
        this.action = action;
        // The one-argument form defaults the click status to "0", so this form never leaves status
        // null.
        this.status = "0";
    }

    /**
     * @param action 显示气泡点击的Tag
     * @param status 点击状态
     */
    public TipsActionMsg(String action,String status) {
        this.action = action;
        this.status = status;
    }
}
