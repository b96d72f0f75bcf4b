/*
 * Carries a groupon id and a merchandise id, both stored exactly as passed.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class GroupRefreshMsg extends EventHub.UI.Msg {
    public int grouponid;
    public String merchandiseid;

    public GroupRefreshMsg(int grouponid, String merchandiseid) {
        this.grouponid = grouponid;
        this.merchandiseid = merchandiseid;
    }
}
