/*
 * UI event message that carries two strings, wxNum and wxCode, which its single constructor sets
 * together.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class ZxsWXInfoHasMsg extends EventHub.UI.Msg {
    public String wxNum;
    public String wxCode;

    public ZxsWXInfoHasMsg(String wxNum,String wxCode) {
        this.wxNum = wxNum;
        this.wxCode = wxCode;
    }
}
