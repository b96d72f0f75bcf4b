/*
 * UI event message that carries a single int status from its constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class UpgradeMsg extends EventHub.UI.Msg {
    public int status;
    public UpgradeMsg(int status) {
        this.status = status;
    }
}
