/*
 * Carries only a merchandise id.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class GroupCloseRefreshMsg extends EventHub.UI.Msg {
    public String merchandiseid;

    public GroupCloseRefreshMsg(String merchandiseid) {
        this.merchandiseid = merchandiseid;
    }
}
