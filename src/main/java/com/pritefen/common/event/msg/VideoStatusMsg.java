/*
 * UI event message that carries one int status, stored exactly as it is passed to the constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * 视频状态消息 *
 */

public class VideoStatusMsg extends EventHub.UI.Msg {
    /**
     * 状态
     */
    public int status;
    public VideoStatusMsg(int status) {
        this.status = status;
    }
}
