/*
 * UI event message that carries one string, lastKey; the constructor stores it as given, so it may
 * be null.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * 气泡管理者 显示的气泡*
 */

public class TipsManagerMsg extends EventHub.UI.Msg {

    public String lastKey;
    public TipsManagerMsg(String lastKey) {
        this.lastKey = lastKey;
    }
}
