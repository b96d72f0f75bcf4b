/*
 * Event message with one show flag; it extends EventHub.Msg rather than EventHub.UI.Msg.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class RightAndInterestCenterMsg extends EventHub.Msg {
    public boolean isShow;

    public RightAndInterestCenterMsg(boolean isShow) {
        this.isShow = isShow;
    }
}
