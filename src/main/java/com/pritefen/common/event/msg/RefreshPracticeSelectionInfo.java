/*
 * Event message with one int code; it extends EventHub.Msg, not EventHub.UI.Msg.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class RefreshPracticeSelectionInfo extends EventHub.Msg {

    public int code;

    public RefreshPracticeSelectionInfo(int code) {
        this.code = code;
    }
}
