/*
 * UI event message that carries one boolean, applySuccess, set when the message is constructed.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class TransmitRefreshMsg extends EventHub.UI.Msg {
    public boolean applySuccess;
    public TransmitRefreshMsg(boolean applySuccess) {
        this.applySuccess = applySuccess;
    }
}
